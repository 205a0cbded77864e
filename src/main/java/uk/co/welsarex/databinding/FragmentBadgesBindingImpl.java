/*
 * Keeps the badges screen in step with a SubschoolViewModel by observing two LiveData values, the
 * badge list and the progressShown flag. Four dirty bits record what changed: 0x1 for the list,
 * 0x2 for progress, 0x4 for a new view model and 0x8 for invalidateAll. executeBindings reads and
 * clears them together. The empty message and the recycler both go through
 * SubschoolViewModel.setBadgeRecyclerVisibility with the same progress flag and list. The progress
 * frame's visibility follows the flag directly, and is only updated when the flag, the view model
 * or a full invalidate is involved.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

public class FragmentBadgesBindingImpl extends FragmentBadgesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress frame is found by id, into slot 3. It is passed to the parent as a
        // plain View.
        sViewsWithIds.put(R.id.progress_frame, 3);
    }
    /**
     * This is the root LinearLayout from slot 0. It is kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBadgesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots hold the root in 0, the empty message in 1, the recycler in 2 and the
        // progress frame in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBadgesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observer id 0 to badgeList and id 1 to progressShown.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.emptyMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate bit. It is included in both masks, 0xf and 0xe,
                // so every view is rebound.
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
        // Only variable id 37 is accepted. Other ids return false.
        if (37 == variableId) {
            setSubschoolViewModel((uk.co.welsarex.viewmodels.SubschoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubschoolViewModel(@Nullable uk.co.welsarex.viewmodels.SubschoolViewModel SubschoolViewModel) {
        this.mSubschoolViewModel = SubschoolViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings fetch both LiveData objects again from the new view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The observer id picks which LiveData changed. Each handler sets its own dirty bit.
            case 0 :
                return onChangeSubschoolViewModelBadgeList((androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Badge>>) object, fieldId);
            case 1 :
                return onChangeSubschoolViewModelProgressShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubschoolViewModelBadgeList(androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Badge>> SubschoolViewModelBadgeList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 marks only a badge list change. That falls outside mask 0xe, so the
                    // progress frame is left as it is.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubschoolViewModelProgressShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SubschoolViewModelProgressShown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 marks a progressShown change. It rebinds both the list views and the
                    // progress frame.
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
        // Snapshotting and clearing under the lock lets a change made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<uk.co.welsarex.models.dao.Badge>> subschoolViewModelBadgeList = null;
        java.lang.Boolean subschoolViewModelProgressShownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> subschoolViewModelProgressShown = null;
        uk.co.welsarex.viewmodels.SubschoolViewModel subschoolViewModel = mSubschoolViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0 = false;
        java.util.List<uk.co.welsarex.models.dao.Badge> subschoolViewModelBadgeListGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewVISIBLE = 0;

        // Both LiveData values are re-read on any change, since the two list views depend on both
        // the list and the flag.
        if ((dirtyFlags & 0xfL) != 0) {


            if (subschoolViewModel != null) {
                // read SubschoolViewModel.badgeList
                subschoolViewModelBadgeList = subschoolViewModel.getBadgeList();
                // read SubschoolViewModel.progressShown
                subschoolViewModelProgressShown = subschoolViewModel.getProgressShown();
            }
            // The observations are re-pointed to the view model's current LiveData objects. A null
            // view model drops both.
            updateLiveDataRegistration(0, subschoolViewModelBadgeList);
            updateLiveDataRegistration(1, subschoolViewModelProgressShown);


            if (subschoolViewModelBadgeList != null) {
                // read SubschoolViewModel.badgeList.getValue()
                subschoolViewModelBadgeListGetValue = subschoolViewModelBadgeList.getValue();
            }


            if (subschoolViewModelProgressShown != null) {
                // read SubschoolViewModel.progressShown.getValue()
                subschoolViewModelProgressShownGetValue = subschoolViewModelProgressShown.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(SubschoolViewModel.progressShown.getValue())
            androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(subschoolViewModelProgressShownGetValue);


            // The branch bits 0x10 and 0x20 are set only when the progress frame will be updated,
            // meaning one of bits 0x2, 0x4 or 0x8 is set.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(SubschoolViewModel.progressShown.getValue())?View.VISIBLE:View.GONE
            androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both branches copy the visibility computed above into the value that progressFrame
        // reads. When only the list changed, neither branch bit is set and the copy is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

                // is androidx.databinding.ViewDataBinding.safeUnbox(SubschoolViewModel.progressShown.getValue())?View.VISIBLE:View.GONE
                androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewGONE;
        }
        else
        if ((dirtyFlags & 0x20L) != 0) {

                // is androidx.databinding.ViewDataBinding.safeUnbox(SubschoolViewModel.progressShown.getValue())?View.VISIBLE:View.GONE
                androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewGONE;
        }

        // The emptyMessage and the recyclerView get the same progress flag and list value. A null
        // list or null view model is passed to them as null.
        if ((dirtyFlags & 0xfL) != 0) {

            uk.co.welsarex.viewmodels.SubschoolViewModel.setBadgeRecyclerVisibility(this.emptyMessage, androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0, subschoolViewModelBadgeListGetValue);
            uk.co.welsarex.viewmodels.SubschoolViewModel.setBadgeRecyclerVisibility(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0, subschoolViewModelBadgeListGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // For example, progressShown holding true gives VISIBLE. Holding false or null
                // gives GONE, because safeUnbox turns a null Boolean into false.
                this.progressFrame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSubschoolViewModelProgressShownGetValueInt0IntViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
