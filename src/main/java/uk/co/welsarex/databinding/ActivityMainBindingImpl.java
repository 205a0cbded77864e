/*
 * Binds the main screen's views to a MainViewModel and a ViewPagerAppbarManager. The progress
 * overlay, app bar expansion, floating action button and search view follow LiveData values, and
 * fab clicks go to the view model. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads only the sources whose bits are set, re-registers observers on the current
 * LiveData objects and pushes the results to the views. The constructor ends with invalidateAll so
 * that the first pass binds every view.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.welsarex.R;

/**
 * mDirtyFlags bits: 0x1 progressState value changed, 0x2 fabShown, 0x4 shouldExpandAppBar, 0x8
 * searchShown, 0x10 MainViewModel replaced, 0x20 ViewPagerAppbarManager replaced, 0x40 full
 * rebind. Each block in executeBindings is guarded by the mask of the bits it depends on, so a new
 * source bit must be added to every mask that reads it.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements uk.co.welsarex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 5 to 11 of the
        // bindings array; slots 0 to 4 are the bound views, located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_frame, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarmenucontainer, 7);
        sViewsWithIds.put(R.id.logo_or_title, 8);
        sViewsWithIds.put(R.id.library_logo, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.bottom_navigation, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // bits of the bindings that still need to be rebound
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base class is the number of local observable fields, matching
        // registration ids 0 to 3 in executeBindings and onFieldChange. Each cast must fit the
        // view type at that slot in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (uk.co.welsarex.view.ui.main.NoHorizontalScrollViewPager) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags on bound views once mapBindings has used them to fill the array.
        this.appBarLayout.setTag(null);
        this.fab.setTag(null);
        this.librarySearchView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new uk.co.welsarex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings runs every branch; without it the fab would
        // never get its click listener, because that branch checks only 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: every mask in executeBindings includes 0x40, so this one
                // bit rebinds everything, and it also replaces the initial -1.
                mDirtyFlags = 0x40L;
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
        // 26 and 41 are the same ids this class passes to notifyPropertyChanged for the two
        // variables; any other id returns false and changes nothing.
        if (26 == variableId) {
            setMainViewModel((uk.co.welsarex.viewmodels.MainViewModel) variable);
        }
        else if (41 == variableId) {
            setViewPagerAppbarManager((uk.co.welsarex.view.ui.main.ViewPagerAppbarManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable uk.co.welsarex.viewmodels.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Marks only 0x10, so the next pass redoes the progress block (0x10 & 0x51 is nonzero) but
        // skips the app bar blocks, whose masks lack 0x10.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewPagerAppbarManager(@Nullable uk.co.welsarex.view.ui.main.ViewPagerAppbarManager ViewPagerAppbarManager) {
        this.mViewPagerAppbarManager = ViewPagerAppbarManager;
        synchronized(this) {
            // 0x20 appears in masks 0x62, 0x64 and 0x68, so a new manager rebinds the fab, the app
            // bar expansion and the search view together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is progressState, and 1 to
        // 3 are the manager's fabShown, shouldExpandAppBar and searchShown. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelProgressState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewPagerAppbarManagerFabShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewPagerAppbarManagerShouldExpandAppBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewPagerAppbarManagerSearchShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelProgressState(androidx.lifecycle.LiveData<java.lang.String> MainViewModelProgressState, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks the base class to schedule a
        // rebind; any other fieldId is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPagerAppbarManagerFabShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewPagerAppbarManagerFabShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPagerAppbarManagerShouldExpandAppBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewPagerAppbarManagerShouldExpandAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPagerAppbarManagerSearchShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewPagerAppbarManagerSearchShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a change arriving
        // while views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewPagerAppbarManagerFabVfmBooleanViewGONEViewVISIBLE = 0;
        boolean mainViewModelProgressStateEqualsPROGRESSONGOING = false;
        java.lang.String mainViewModelProgressState = null;
        androidx.lifecycle.LiveData<java.lang.String> mainViewModelProgressState1 = null;
        java.lang.Boolean viewPagerAppbarManagerShouldExpandAppBarValue = null;
        java.lang.Boolean viewPagerAppbarManagerFab = null;
        int viewPagerAppbarManagerSearchVfmBooleanViewGONEViewVISIBLE = 0;
        boolean viewPagerAppbarManagerFabVfmBoolean = false;
        java.lang.Boolean viewPagerAppbarManagerSearch = null;
        boolean viewPagerAppbarManagerSearchVfmBoolean = false;
        int mainViewModelProgressStateEqualsPROGRESSONGOINGViewGONEViewVISIBLE = 0;
        uk.co.welsarex.view.ui.main.ViewPagerAppbarManager viewPagerAppbarManager = mViewPagerAppbarManager;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewPagerAppbarManagerFabShown = null;
        uk.co.welsarex.viewmodels.MainViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewPagerAppbarManagerShouldExpandAppBar = null;
        boolean viewPagerAppbarManagerShouldExpandAppBarSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewPagerAppbarManagerSearchShown = null;

        // Runs on a full rebind, a new MainViewModel or a progressState change. With a null view
        // model, registration id 0 is given null and the overlay becomes GONE. The overlay is
        // VISIBLE only when the value equals "PROGRESS_ONGOING"; a null value or any other string
        // gives GONE.
        if ((dirtyFlags & 0x51L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.progressState
                    mainViewModelProgressState1 = mainViewModel.getProgressState();
                }
                // Registering on every pass moves the observer to the current LiveData if the view
                // model now returns a different one.
                updateLiveDataRegistration(0, mainViewModelProgressState1);


                if (mainViewModelProgressState1 != null) {
                    // read mainViewModel.progressState.getValue()
                    mainViewModelProgressState = mainViewModelProgressState1.getValue();
                }


                // read mainViewModel.progressState.getValue().equals("PROGRESS_ONGOING")
                mainViewModelProgressStateEqualsPROGRESSONGOING = (mainViewModelProgressState != null) ? mainViewModelProgressState.equals("PROGRESS_ONGOING") : false;
            if((dirtyFlags & 0x51L) != 0) {
                if(mainViewModelProgressStateEqualsPROGRESSONGOING) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read mainViewModel.progressState.getValue().equals("PROGRESS_ONGOING") ? View.VISIBLE : View.GONE
                mainViewModelProgressStateEqualsPROGRESSONGOINGViewGONEViewVISIBLE = ((mainViewModelProgressState) != null) ? (mainViewModelProgressStateEqualsPROGRESSONGOING ? android.view.View.VISIBLE : android.view.View.GONE) : android.view.View.GONE;
        }
        // Outer guard for the three manager-backed bindings: 0x6e is 0x40|0x20|0x8|0x4|0x2, the
        // union of the inner masks 0x62, 0x64 and 0x68.
        if ((dirtyFlags & 0x6eL) != 0) {


            // Example: a fabShown value change sets only 0x2. Because 0x2 & 0x62 is nonzero, this
            // block runs. The masks 0x64 and 0x68 miss, so the other two LiveData are neither
            // reread nor re-registered.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewPagerAppbarManager != null) {
                        // read viewPagerAppbarManager.fabShown
                        viewPagerAppbarManagerFabShown = viewPagerAppbarManager.getFabShown();
                    }
                    updateLiveDataRegistration(1, viewPagerAppbarManagerFabShown);


                    if (viewPagerAppbarManagerFabShown != null) {
                        // read viewPagerAppbarManager.fabShown.getValue()
                        viewPagerAppbarManagerFab = viewPagerAppbarManagerFabShown.getValue();
                    }


                    // unbox viewPagerAppbarManager.fabShown.getValue()
                    viewPagerAppbarManagerFabVfmBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewPagerAppbarManagerFab);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewPagerAppbarManagerFabVfmBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewPagerAppbarManager.fabShown.getValue() ? View.VISIBLE : View.GONE
                    viewPagerAppbarManagerFabVfmBooleanViewGONEViewVISIBLE = (viewPagerAppbarManagerFabVfmBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // safeUnbox turns a null Boolean into false, so a missing manager, LiveData or value
            // makes setAppbarExpanded receive false rather than throwing.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewPagerAppbarManager != null) {
                        // read viewPagerAppbarManager.shouldExpandAppBar
                        viewPagerAppbarManagerShouldExpandAppBar = viewPagerAppbarManager.getShouldExpandAppBar();
                    }
                    updateLiveDataRegistration(2, viewPagerAppbarManagerShouldExpandAppBar);


                    if (viewPagerAppbarManagerShouldExpandAppBar != null) {
                        // read viewPagerAppbarManager.shouldExpandAppBar.getValue()
                        viewPagerAppbarManagerShouldExpandAppBarValue = viewPagerAppbarManagerShouldExpandAppBar.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewPagerAppbarManager.shouldExpandAppBar.getValue())
                    viewPagerAppbarManagerShouldExpandAppBarSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewPagerAppbarManagerShouldExpandAppBarValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewPagerAppbarManager != null) {
                        // read viewPagerAppbarManager.searchShown
                        viewPagerAppbarManagerSearchShown = viewPagerAppbarManager.getSearchShown();
                    }
                    updateLiveDataRegistration(3, viewPagerAppbarManagerSearchShown);


                    if (viewPagerAppbarManagerSearchShown != null) {
                        // read viewPagerAppbarManager.searchShown.getValue()
                        viewPagerAppbarManagerSearch = viewPagerAppbarManagerSearchShown.getValue();
                    }


                    // unbox viewPagerAppbarManager.searchShown.getValue()
                    viewPagerAppbarManagerSearchVfmBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewPagerAppbarManagerSearch);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewPagerAppbarManagerSearchVfmBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewPagerAppbarManager.searchShown.getValue() ? View.VISIBLE : View.GONE
                    viewPagerAppbarManagerSearchVfmBooleanViewGONEViewVISIBLE = (viewPagerAppbarManagerSearchVfmBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Apply phase: each view update is guarded by the same mask as the value it uses, so
        // values left at their defaults above are never written to a view.
        if ((dirtyFlags & 0x64L) != 0) {
            uk.co.welsarex.view.ui.main.ViewPagerAppbarManager.setAppbarExpanded(this.appBarLayout, viewPagerAppbarManagerShouldExpandAppBarSafeUnbox);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.fab.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The fab gets its visibility constant directly and also receives the unboxed Boolean
            // through ViewPagerAppbarManager.setFabVisibility.
            this.fab.setVisibility(viewPagerAppbarManagerFabVfmBooleanViewGONEViewVISIBLE);
            uk.co.welsarex.view.ui.main.ViewPagerAppbarManager.setFabVisibility(this.fab, viewPagerAppbarManagerFabVfmBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.librarySearchView.setVisibility(viewPagerAppbarManagerSearchVfmBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.progressFrame.setVisibility(mainViewModelProgressStateEqualsPROGRESSONGOINGViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainViewModel
        uk.co.welsarex.viewmodels.MainViewModel mainViewModel = mMainViewModel;
        boolean mainViewModelJavaLangObjectNull = false;



        // The view model is read once into a local and checked for null, so a click with no
        // MainViewModel set does nothing. There is a single click source, so sourceId is not
        // checked.
        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {


            mainViewModel.onClickedFab();
        }
    }
}
