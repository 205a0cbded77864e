/*
 * Binds a ContentsRowHeader to a LinearLayout root holding one TextView: the header's title
 * LiveData becomes the separator text. Setting the header, a change in the title's value, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock and writes the text. This layout has no click handling, so every
 * pass only re-reads and observes the title.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.models.bookViewDrawers.ContentsRowHeader;

public class DrawerRowContentsGroupBindingImpl extends DrawerRowContentsGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the title's value, 0x2 a new header, and 0x4 a full invalidation;
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DrawerRowContentsGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 views: index 0 is the root LinearLayout and index 1 the TextView
        // passed up as textSeparator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DrawerRowContentsGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, the title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced, but 0x4 lies inside the 0x7 mask, so the next
                // pass still writes the text.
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
        // 13 matches the id setContentsRowHeader passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (13 == variableId) {
            setContentsRowHeader((ContentsRowHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentsRowHeader(@Nullable ContentsRowHeader ContentsRowHeader) {
        this.mContentsRowHeader = ContentsRowHeader;
        synchronized(this) {
            // 0x2 makes the next pass fetch the title LiveData from the new header and observe it
            // in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title LiveData registered in executeBindings; other ids report no
                // change.
                return onChangeContentsRowHeaderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentsRowHeaderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ContentsRowHeaderTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits that arrive during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsRowHeaderTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> contentsRowHeaderTitle = null;
        uk.co.welsarex.models.bookViewDrawers.ContentsRowHeader contentsRowHeader = mContentsRowHeader;

        if ((dirtyFlags & 0x7L) != 0) {



                if (contentsRowHeader != null) {
                    // read contentsRowHeader.title
                    contentsRowHeaderTitle = contentsRowHeader.getTitle();
                }
                // Registers the current title LiveData as field 0, or null when there is no
                // header, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, contentsRowHeaderTitle);


                if (contentsRowHeaderTitle != null) {
                    // read contentsRowHeader.title.getValue()
                    contentsRowHeaderTitleGetValue = contentsRowHeaderTitle.getValue();
                }
        }
        // Every dirty bit leads here, including 0x4 from invalidateAll, so a new binding always
        // writes its text once; with no header or no value that text is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSeparator, contentsRowHeaderTitleGetValue);
        }
    }
}
