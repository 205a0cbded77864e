/*
 * Connects the activity_digipub2 views to a Digipub2ViewModel and a Digipub2ViewActivity.
 * bookTitle shows the view model's title, and contentSelector shows the value of its activityTitle
 * LiveData and forwards clicks to the activity. Setters and LiveData change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, re-reads only the values whose bits are set, and writes only the affected views. The
 * LiveData is observed through local field slot 0, which is re-registered whenever a view model
 * change or a full invalidation is processed.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public class ActivityDigipub2BindingImpl extends ActivityDigipub2Binding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 (drawer layout, book title, content selector) are absent from this map,
        // but the constructor still reads them from the bindings array.
        sViewsWithIds.put(R.id.progress_frame, 3);
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.right_drawer, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.drawer_view_pager, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDigipub2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDigipub2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, which holds the activityTitle LiveData watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (uk.co.welsarex.view.animations.NestedScrollingWebView) bindings[5]
            );
        this.bookTitle.setTag(null);
        this.contentSelector.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first pass attaches the listener, reads both titles and registers the
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 16 and 17 select the activity and the view model, and any other id returns false. A
        // value of the wrong type fails the cast.
        if (16 == variableId) {
            setDigipubViewActivity((uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity) variable);
        }
        else if (17 == variableId) {
            setDigipubViewModel((uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDigipubViewActivity(@Nullable uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity DigipubViewActivity) {
        this.mDigipubViewActivity = DigipubViewActivity;
        synchronized(this) {
            // Bit 0x2 is in no mask that updates a view, so changing only the activity leaves the
            // views as they are. Clicks still reach the new activity because the handler reads the
            // field each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setDigipubViewModel(@Nullable uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel DigipubViewModel) {
        this.mDigipubViewModel = DigipubViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xc, so a new view model refreshes both texts and
            // moves the LiveData registration to its activityTitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Changes reported for any other slot return false
        // and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDigipubViewModelActivityTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDigipubViewModelActivityTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DigipubViewModelActivityTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to report the change. Any other fieldId is
        // left alone.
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
        // Copying and zeroing the flags in one locked step keeps bits that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String digipubViewModelTitle = null;
        java.lang.String digipubViewModelActivityTitleGetValue = null;
        uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity digipubViewActivity = mDigipubViewActivity;
        androidx.lifecycle.MutableLiveData<java.lang.String> digipubViewModelActivityTitle = null;
        uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel digipubViewModel = mDigipubViewModel;

        // 0xf covers every bit. The masks below are 0xd, which is 0x1|0x4|0x8, and 0xc, which is
        // 0x4|0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (digipubViewModel != null) {
                        // read digipubViewModel.activityTitle
                        digipubViewModelActivityTitle = digipubViewModel.getActivityTitle();
                    }
                    // This runs even when the view model or its LiveData is null, so slot 0 always
                    // follows the current view model's activityTitle, or has no source at all.
                    updateLiveDataRegistration(0, digipubViewModelActivityTitle);


                    if (digipubViewModelActivityTitle != null) {
                        // read digipubViewModel.activityTitle.getValue()
                        digipubViewModelActivityTitleGetValue = digipubViewModelActivityTitle.getValue();
                    }
            }
            // Example: a LiveData update alone gives flags 0x1. 0x1 & 0xd is nonzero, so the
            // contentSelector text is re-read. 0x1 & 0xc is 0, so the title is not re-read and
            // bookTitle is not rewritten.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (digipubViewModel != null) {
                        // read digipubViewModel.title
                        digipubViewModelTitle = digipubViewModel.getTitle();
                    }
            }
        }
        // This uses the same mask as the read above, so when this runs, a null title means the
        // view model or its title is actually null, not that the read was skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, digipubViewModelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidation, because mCallback8 never
            // changes.
            this.contentSelector.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentSelector, digipubViewModelActivityTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // digipubViewActivity
        uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity digipubViewActivity = mDigipubViewActivity;
        // digipubViewActivity != null
        boolean digipubViewActivityJavaLangObjectNull = false;



        // The field is copied into a local so the check and the call see the same reference. With
        // no activity set, the click is dropped.
        digipubViewActivityJavaLangObjectNull = (digipubViewActivity) != (null);
        if (digipubViewActivityJavaLangObjectNull) {




            digipubViewActivity.onContentSelectorClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): digipubViewModel.activityTitle
        flag 1 (0x2L): digipubViewActivity
        flag 2 (0x4L): digipubViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
