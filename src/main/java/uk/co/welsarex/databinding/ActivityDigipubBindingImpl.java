/*
 * Connects the Digipub screen layout to a DigipubViewModel and a DigipubViewActivity. The
 * constructor places the inflated views into a twelve-slot array and passes them to the base
 * class. Setters and the LiveData callback record each change as a bit in mDirtyFlags, and
 * executeBindings consumes those bits to fill the two text views and attach the click listener.
 * The view model's activityTitle LiveData is the only observed field and is registered as local
 * field 0 while binding. Clicks on contentSelector go through mCallback21 into
 * _internalCallbackOnClick, which forwards them to the activity when one is set.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.bookView.DigipubViewActivity;
import uk.co.welsarex.viewmodels.bookView.DigipubViewModel;

public class ActivityDigipubBindingImpl extends ActivityDigipubBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixed slots in the bindings array for views that have an id but no binding expression.
        // Slots 0 to 2 are left for the root DrawerLayout, bookTitle and contentSelector, which
        // are found through their tags. The highest slot, 11, is why mapBindings is asked for 12
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public ActivityDigipubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDigipubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just activityTitle. Each cast
        // follows the slot numbers above: bindings[0] is the root DrawerLayout and bindings[5] is
        // the web view.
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
        // Clears the tags that located these views during mapping, so each view's tag is free
        // again. setRootTag then links the root view to this binding.
        this.bookTitle.setTag(null);
        this.contentSelector.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidating because the first executeBindings attaches
        // it. invalidateAll replaces the all-ones starting value of mDirtyFlags with flag 3 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 is enough for a full rebind because every mask in executeBindings
        // includes that bit. For example, 0x8 & 0xc = 0x8, which is non-zero.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. There are no child bindings to
        // check.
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
        // Ids 16 and 17 select the activity and the view model. Any other id returns false, which
        // tells the caller the variable is not part of this layout. A value of the wrong type
        // throws ClassCastException at the cast.
        if (16 == variableId) {
            setDigipubViewActivity((DigipubViewActivity) variable);
        }
        else if (17 == variableId) {
            setDigipubViewModel((DigipubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDigipubViewActivity(@Nullable DigipubViewActivity DigipubViewActivity) {
        // Flag 0x2 appears in none of the executeBindings masks (0xd, 0xc, 0x8), so a new activity
        // updates no views. The click callback reads mDigipubViewActivity at click time, so it
        // still sees the new value.
        this.mDigipubViewActivity = DigipubViewActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDigipubViewModel(@Nullable DigipubViewModel DigipubViewModel) {
        // Flag 0x4 reruns both title blocks. That re-reads getTitle and re-registers activityTitle
        // on the new view model, or drops the registration when the new value is null.
        this.mDigipubViewModel = DigipubViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the activityTitle LiveData registered in executeBindings. Other ids are
        // never registered, so they report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDigipubViewModelActivityTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDigipubViewModelActivityTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DigipubViewModelActivityTitle, int fieldId) {
        // Field id 0 signals a change to the whole value. It sets flag 0x1, which only the 0xd
        // blocks test, so the contentSelector text is refreshed and bookTitle is not.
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
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> digipubViewModelActivityTitle = null;
        java.lang.String digipubViewModelGetTitle = null;
        java.lang.String digipubViewModelActivityTitleGetValue = null;
        uk.co.welsarex.view.ui.bookView.DigipubViewActivity digipubViewActivity = mDigipubViewActivity;
        uk.co.welsarex.viewmodels.bookView.DigipubViewModel digipubViewModel = mDigipubViewModel;

        // 0xd covers an activityTitle change (0x1), a new view model (0x4) and a full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (digipubViewModel != null) {
                    // read digipubViewModel.activityTitle
                    digipubViewModelActivityTitle = digipubViewModel.getActivityTitle();
                }
                // Runs even when the view model is null, passing null, which removes any observer
                // left on an earlier view model's LiveData.
                updateLiveDataRegistration(0, digipubViewModelActivityTitle);


                if (digipubViewModelActivityTitle != null) {
                    // read digipubViewModel.activityTitle.getValue()
                    digipubViewModelActivityTitleGetValue = digipubViewModelActivityTitle.getValue();
                }
        }
        // 0xc leaves out 0x1, so bookTitle, filled from the plain getTitle call, is rewritten only
        // for a new view model or a full rebind. With a null view model, bookTitle is set to null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (digipubViewModel != null) {
                    // read digipubViewModel.getTitle()
                    digipubViewModelGetTitle = digipubViewModel.getTitle();
                }


                // read TextViewBindingAdapter.setText(bookTitle, digipubViewModelGetTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, digipubViewModelGetTitle);
        }
        // Only a full invalidation attaches the listener, since the listener does not depend on
        // either variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentSelector.setOnClickListener(mCallback21);
        }
        // Reuses the value read in the first block. It is null when the view model or its LiveData
        // is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentSelector, digipubViewModelActivityTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // digipubViewActivity
        uk.co.welsarex.view.ui.bookView.DigipubViewActivity digipubViewActivity = mDigipubViewActivity;
        // digipubViewActivity != null
        boolean digipubViewActivityJavaLangObjectNull = false;



        // sourceId is not checked because mCallback21, with id 1, is the only callback. When no
        // activity is set, the click does nothing.
        digipubViewActivityJavaLangObjectNull = (digipubViewActivity) != (null);
        if (digipubViewActivityJavaLangObjectNull) {


            digipubViewActivity.onContentSelectorClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): digipubViewModel.activityTitle
        flag 1 (0x2L): digipubViewActivity
        flag 2 (0x4L): digipubViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
