/*
 * Binds a ContentsRow to a layout made of a LinearLayout root and a TextView: the row's title
 * LiveData fills the text, and a click on the root calls onContentSelect. Setting the row, a
 * change in the title's value, and invalidateAll each put a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and applies only the
 * view updates they select. The click path reads mContentsRow directly and does not use the dirty
 * flags.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.generated.callback.OnClickListener;
import uk.co.welsarex.models.bookViewDrawers.ContentsRow;

public class DrawerRowContentsBindingImpl extends DrawerRowContentsBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Bit 0x1 marks a change in the title's value, 0x2 a new ContentsRow, and 0x4 a full
     * invalidation; starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DrawerRowContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views this binding holds: index 0 is the root LinearLayout
        // and index 1 the TextView passed up as text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DrawerRowContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is field 0, the title
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views' tags are cleared once mapBindings has located them, and the root then carries
        // this binding's tag.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Runs last so the first rebind finds the views, tags and listener already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning replaces any pending bits, but 0x4 lies inside the 0x7 mask, so the next pass
        // still rewrites the text and also attaches the listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 12 is the same id setContentsRow passes to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false.
        if (12 == variableId) {
            setContentsRow((ContentsRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentsRow(@Nullable ContentsRow ContentsRow) {
        this.mContentsRow = ContentsRow;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads the title LiveData from the
            // new row and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentsRowTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentsRowTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ContentsRowTitle, int fieldId) {
        switch (fieldId) {
            // Returning true reports that a rebind is needed; bit 0x1 makes the next pass read the
            // new title value.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means bits set while a pass runs stay for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> contentsRowTitle = null;
        java.lang.String contentsRowTitleGetValue = null;
        uk.co.welsarex.models.bookViewDrawers.ContentsRow contentsRow = mContentsRow;

        // Any of the three bits re-reads the title; a null row or a null LiveData leaves the text
        // value null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (contentsRow != null) {
                    // read contentsRow.title
                    contentsRowTitle = contentsRow.getTitle();
                }
                // Points local field 0 at the current title LiveData, or at null when there is no
                // row, so that later value changes reach onFieldChange.
                updateLiveDataRegistration(0, contentsRowTitle);


                if (contentsRowTitle != null) {
                    // read contentsRow.title.getValue()
                    contentsRowTitleGetValue = contentsRowTitle.getValue();
                }
        }
        // Only a full invalidation attaches the listener, since mCallback20 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, contentsRowTitleGetValue);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.welsarex.models.bookViewDrawers.ContentsRow contentsRow = mContentsRow;
        // contentsRow != null
        boolean contentsRowJavaLangObjectNull = false;



        contentsRowJavaLangObjectNull = (contentsRow) != (null);
        // A click that arrives before any row is set does nothing.
        if (contentsRowJavaLangObjectNull) {


            contentsRow.onContentSelect();
        }
    }
}
