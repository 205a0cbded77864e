/*
 * Binds the subschool screen: the title TextView shows the SubschoolViewModel's toolbar title, and
 * the back button calls onUpCLicked on the view model. The title is read as a plain value at bind
 * time, not observed, so it refreshes only when setSubschoolViewModel or invalidateAll schedules a
 * rebind. The constructor's invalidateAll makes the first pass attach the click listener and set
 * the title.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * mDirtyFlags bits: 0x1 view model replaced, 0x2 full rebind. The title is guarded by 0x3 (either
 * bit) and the click listener by 0x2 alone.
 */
public class ActivitySubschoolBindingImpl extends ActivitySubschoolBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views found by id; slots 0 to 2 are the root, back button and title,
        // located by tag.
        sViewsWithIds.put(R.id.top_toolbar, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.subschool_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // bits of the bindings that still need to be rebound
    private long mDirtyFlags = -1L;

    public ActivitySubschoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySubschoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change events, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subschoolName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind needs only 0x2, because the title mask 0x3 also includes it.
                mDirtyFlags = 0x2L;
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
        if (37 == variableId) {
            setSubschoolViewModel((uk.co.welsarex.viewmodels.SubschoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubschoolViewModel(@Nullable uk.co.welsarex.viewmodels.SubschoolViewModel SubschoolViewModel) {
        this.mSubschoolViewModel = SubschoolViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subschoolViewModelToolbarTitle = null;
        uk.co.welsarex.viewmodels.SubschoolViewModel subschoolViewModel = mSubschoolViewModel;

        // Example: after setSubschoolViewModel the flags are 0x1. Because 0x1 & 0x3 is nonzero,
        // the title is reread and written. Because 0x1 & 0x2 is zero, the listener stays as
        // attached. With a null view model the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (subschoolViewModel != null) {
                    // read subschoolViewModel.toolbarTitle
                    subschoolViewModelToolbarTitle = subschoolViewModel.getToolbarTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subschoolName, subschoolViewModelToolbarTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subschoolViewModel
        uk.co.welsarex.viewmodels.SubschoolViewModel subschoolViewModel = mSubschoolViewModel;
        boolean subschoolViewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the null check; with none set, the click does
        // nothing. There is one click source, so sourceId is not checked.
        subschoolViewModelJavaLangObjectNull = (subschoolViewModel) != (null);
        if (subschoolViewModelJavaLangObjectNull) {


            subschoolViewModel.onUpCLicked();
        }
    }
}
