/*
 * Connects the EPUB screen layout to an EpubViewModel and an EpubViewActivity. The constructor
 * places the inflated views into a twelve-slot array for the base class. Setter calls and LiveData
 * changes set bits in mDirtyFlags, and executeBindings turns those bits into text updates on
 * bookTitle and contentSelector. The view model's activityTitle LiveData is observed as local
 * field 0. A click on contentSelector goes through mCallback34 to _internalCallbackOnClick and
 * then to the activity's onContentSelectorClick.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.viewmodels.bookView.EpubViewModel;

public class ActivityEpubBindingImpl extends ActivityEpubBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11 hold views that have ids but no expressions, including the main pager and
        // both navigation drawers. Slots 0 to 2 go to the root DrawerLayout, bookTitle and
        // contentSelector, and slot 11 sets the array size of 12.
        sViewsWithIds.put(R.id.progress_frame, 3);
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.left_drawer, 8);
        sViewsWithIds.put(R.id.right_drawer, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.drawer_view_pager, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback34;

    public ActivityEpubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEpubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (activityTitle). The casts follow the slots: bindings[8] is the
        // left drawer, bindings[9] the right drawer, and bindings[5] the pager.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.view.View) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Frees the tags used to find these views during mapping, then ties the root view to this
        // binding.
        this.bookTitle.setTag(null);
        this.contentSelector.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // The listener must exist before the first bind, which attaches it. Invalidating then
        // leaves only flag 3 set in place of the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 alone is enough for a full rebind because each mask below includes it. For example,
        // 0xb & 0x8 = 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero value means some bound value has not yet been pushed to the views.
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
        // Id 19 selects the view model and id 18 the activity. Any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setEpubViewModel((EpubViewModel) variable);
        }
        else if (18 == variableId) {
            setEpubViewActivity((EpubViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpubViewModel(@Nullable EpubViewModel EpubViewModel) {
        // In this layout the view model uses bit 0x2, which the 0xb and 0xa masks both contain. A
        // new view model therefore refreshes both titles and the LiveData registration.
        this.mEpubViewModel = EpubViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEpubViewActivity(@Nullable EpubViewActivity EpubViewActivity) {
        // Bit 0x4 is in none of the masks (0xb, 0xa, 0x8), so no view changes. The click handler
        // reads mEpubViewActivity at click time, so it uses the new activity anyway.
        this.mEpubViewActivity = EpubViewActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the activityTitle LiveData, is ever registered. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEpubViewModelActivityTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpubViewModelActivityTitle(androidx.lifecycle.MutableLiveData<java.lang.String> EpubViewModelActivityTitle, int fieldId) {
        // Field id 0 is a whole-value change. It sets 0x1, which only the 0xb blocks test, so only
        // the contentSelector text updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot of the flags and clearing them under the lock leaves any change made
        // during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> epubViewModelActivityTitle = null;
        java.lang.String epubViewModelGetTitle = null;
        uk.co.welsarex.viewmodels.bookView.EpubViewModel epubViewModel = mEpubViewModel;
        uk.co.welsarex.view.ui.bookView.EpubViewActivity epubViewActivity = mEpubViewActivity;
        java.lang.String epubViewModelActivityTitleGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8: an activityTitle change, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



                if (epubViewModel != null) {
                    // read epubViewModel.activityTitle
                    epubViewModelActivityTitle = epubViewModel.getActivityTitle();
                }
                // Called with null when there is no view model, which stops observing the previous
                // LiveData.
                updateLiveDataRegistration(0, epubViewModelActivityTitle);


                if (epubViewModelActivityTitle != null) {
                    // read epubViewModel.activityTitle.getValue()
                    epubViewModelActivityTitleGetValue = epubViewModelActivityTitle.getValue();
                }
        }
        // 0xa omits 0x1, so a change to activityTitle never rewrites bookTitle. Only a new view
        // model or a full rebind does, and a null view model sets it to null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (epubViewModel != null) {
                    // read epubViewModel.getTitle()
                    epubViewModelGetTitle = epubViewModel.getTitle();
                }


                // read TextViewBindingAdapter.setText(bookTitle, epubViewModelGetTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, epubViewModelGetTitle);
        }
        // The listener is attached only when the layout is fully invalidated.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentSelector.setOnClickListener(mCallback34);
        }
        // Uses the value read in the first block. It is null when the view model or its LiveData
        // is null.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentSelector, epubViewModelActivityTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // epubViewActivity
        uk.co.welsarex.view.ui.bookView.EpubViewActivity epubViewActivity = mEpubViewActivity;
        // epubViewActivity != null
        boolean epubViewActivityJavaLangObjectNull = false;



        // sourceId is ignored because 1 is the only callback id. With no activity set, the click
        // is dropped.
        epubViewActivityJavaLangObjectNull = (epubViewActivity) != (null);
        if (epubViewActivityJavaLangObjectNull) {


            epubViewActivity.onContentSelectorClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epubViewModel.activityTitle
        flag 1 (0x2L): epubViewModel
        flag 2 (0x4L): epubViewActivity
        flag 3 (0x8L): null
    flag mapping end*/
}
