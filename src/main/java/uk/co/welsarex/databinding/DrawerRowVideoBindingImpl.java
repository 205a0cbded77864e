/*
 * Binds a VideoRow to a RelativeLayout row: the title LiveData sets the title text, and the
 * downloadProgress LiveData decides which of delete, cancel and the download frame are visible and
 * how the progress bar looks. The three buttons route their clicks through
 * _internalCallbackOnClick, which picks the VideoRow method by source id. Setting the row, a
 * change in either LiveData's value, and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits and refreshes only the group of views those
 * bits select.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.generated.callback.OnClickListener;
import uk.co.welsarex.models.bookViewDrawers.VideoRow;

public class DrawerRowVideoBindingImpl extends DrawerRowVideoBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 2, attached to delete; it leads to onDeleteClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3, attached to cancelDownload; it leads to onCancelDownloadClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 1, attached to title; it leads to onVideoSelect.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 is a progress value change, 0x2 a title value change, 0x4 a new VideoRow, 0x8 a full
     * invalidation; the mask 0xd (0x1, 0x4, 0x8) selects progress work and 0xe (0x2, 0x4, 0x8)
     * selects title work.
     */
    private long mDirtyFlags = -1L;

    public DrawerRowVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 6 views: index 0 is the root, 1 title, 2 delete, 3 cancelDownload, 4
        // downloadFrame, 5 progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawerRowVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is downloadProgress and 1 is title.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelDownload.setTag(null);
        this.delete.setTag(null);
        this.downloadFrame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so the next pass refreshes progress, title and
                // listeners together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the id setVideoRow sends to notifyPropertyChanged; any other id returns false.
        if (39 == variableId) {
            setVideoRow((VideoRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoRow(@Nullable VideoRow VideoRow) {
        this.mVideoRow = VideoRow;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so both LiveData are fetched from the new
            // row and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field index picks which LiveData changed; the progress one sets 0x1 and the title
        // one sets 0x2, so only that group's views are refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoRowDownloadProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVideoRowTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoRowDownloadProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoRowDownloadProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoRowTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VideoRowTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags for zero under the lock keeps bits that arrive during this pass for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer videoRowDownloadProgressGetValue = null;
        int videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress = 0;
        boolean videoRowDownloadProgressEqualsInt2 = false;
        boolean videoRowDownloadProgressInt2 = false;
        boolean videoRowDownloadProgressInt0 = false;
        boolean videoRowDownloadProgressInt1 = false;
        boolean videoRowDownloadProgressInt100 = false;
        int videoRowDownloadProgressEqualsInt2ViewVISIBLEViewINVISIBLE = 0;
        int videoRowDownloadProgressInt2ViewINVISIBLEViewVISIBLE = 0;
        int videoRowDownloadProgressInt100ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoRowDownloadProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoRowTitle = null;
        java.lang.String videoRowTitleGetValue = null;
        uk.co.welsarex.models.bookViewDrawers.VideoRow videoRow = mVideoRow;

        if ((dirtyFlags & 0xfL) != 0) {


            // Reached for a progress change, a new row or a full invalidation, but not for a title
            // change alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (videoRow != null) {
                        // read videoRow.downloadProgress
                        videoRowDownloadProgress = videoRow.getDownloadProgress();
                    }
                    // Observes the current progress LiveData as field 0, or nothing when there is
                    // no row.
                    updateLiveDataRegistration(0, videoRowDownloadProgress);


                    if (videoRowDownloadProgress != null) {
                        // read videoRow.downloadProgress.getValue()
                        videoRowDownloadProgressGetValue = videoRowDownloadProgress.getValue();
                    }


                    // read safeUnbox(videoRow.downloadProgress.getValue())
                    videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress = androidx.databinding.ViewDataBinding.safeUnbox(videoRowDownloadProgressGetValue);
                    // read videoRow.downloadProgress.getValue().equals(-2)
                    videoRowDownloadProgressEqualsInt2 = videoRowDownloadProgressGetValue != null ? videoRowDownloadProgressGetValue.equals((-2)) : false;
                // Traced values: -2 shows delete and hides the frame and cancel; 40 hides delete
                // and shows the frame and cancel; -1 hides delete and cancel, shows the frame and
                // makes the bar indeterminate; a null value unboxes to 0 and behaves like 0
                // percent, with cancel showing.
                if(videoRowDownloadProgressEqualsInt2) {
                        videoRowDownloadProgressEqualsInt2ViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        videoRowDownloadProgressEqualsInt2ViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
                    // This test uses the unboxed value, so a null value (0) is not -2, matching
                    // the equals check above.
                    videoRowDownloadProgressInt2 = videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress == (-2);
                if(videoRowDownloadProgressInt2) {
                        videoRowDownloadProgressInt2ViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                }
                else {
                        videoRowDownloadProgressInt2ViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
                }
                    videoRowDownloadProgressInt0 = videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress >= 0;
                    videoRowDownloadProgressInt1 = videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress <= -1;
                if(videoRowDownloadProgressInt0) {
                        // Computed only for values of 0 or more, so negatives keep false; 150 also
                        // gives false, which hides cancel.
                        videoRowDownloadProgressInt100 = videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress <= 100;
                }
                // cancel button only while the progress is between 0 and 100
                if(videoRowDownloadProgressInt100) {
                        videoRowDownloadProgressInt100ViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        videoRowDownloadProgressInt100ViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }


            // Reached for a title change, a new row or a full invalidation, but not for a progress
            // change alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (videoRow != null) {
                        // read videoRow.title
                        videoRowTitle = videoRow.getTitle();
                    }
                    // Observes the current title LiveData as field 1, or nothing when there is no
                    // row.
                    updateLiveDataRegistration(1, videoRowTitle);


                    if (videoRowTitle != null) {
                        // read videoRow.title.getValue()
                        videoRowTitleGetValue = videoRowTitle.getValue();
                    }
            }
        }
        // Listeners are set only on a full invalidation, because the three callbacks never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelDownload.setOnClickListener(mCallback3);
            this.delete.setOnClickListener(mCallback2);
            this.title.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.cancelDownload.setVisibility(videoRowDownloadProgressInt100ViewVISIBLEViewINVISIBLE);
            this.delete.setVisibility(videoRowDownloadProgressEqualsInt2ViewVISIBLEViewINVISIBLE);
            this.downloadFrame.setVisibility(videoRowDownloadProgressInt2ViewINVISIBLEViewVISIBLE);
            // Any value of -1 or lower, including -2, makes the bar indeterminate, while the raw
            // value is still passed to setProgress.
            this.progressBar.setIndeterminate(videoRowDownloadProgressInt1);
            this.progressBar.setProgress(videoRowDownloadProgressIntegerSafeUnboxVideoRowDownloadProgress);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoRowTitleGetValue);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean javaLangObjectNull;
        uk.co.welsarex.models.bookViewDrawers.VideoRow videoRow;
        // Each case re-reads mVideoRow and skips the call when no row is set; an unknown source id
        // does nothing.
        switch(sourceId) {
            case 2: {
                videoRow = mVideoRow;
                if((videoRow != null ? 1 : 0) != 0) {


                    videoRow.onDeleteClick();
                }
                break;
            }
            case 3: {
                videoRow = mVideoRow;
                javaLangObjectNull = (videoRow) != (null);
                if (javaLangObjectNull) {


                    videoRow.onCancelDownloadClick();
                }
                break;
            }
            case 1: {
                videoRow = mVideoRow;
                if((videoRow != null ? 1 : 0) != 0) {


                    videoRow.onVideoSelect();
                }
                break;
            }
        }
    }
}
