/*
 * Declares the abstract binding for the activity_main layout. It holds final references to the
 * layout's views and two bindable variables, a MainViewModel and a ViewPagerAppbarManager. It also
 * offers static factories that either inflate activity_main or bind a view already inflated from
 * it. Subclasses pass every view through the protected constructor and must implement both
 * setters, while the getters only return the stored fields.
 */
package uk.co.welsarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final uk.co.welsarex.view.ui.main.NoHorizontalScrollViewPager content;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageView libraryLogo;
    @NonNull
    public final androidx.appcompat.widget.SearchView librarySearchView;
    @NonNull
    public final android.widget.RelativeLayout logoOrTitle;
    /**
     * progressFrame is typed as a plain View here, so callers get no binding object for it and can
     * only treat it as a view.
     */
    @NonNull
    public final android.view.View progressFrame;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout toolbarmenucontainer;
    @Bindable
    protected uk.co.welsarex.viewmodels.MainViewModel mMainViewModel;
    @Bindable
    protected uk.co.welsarex.view.ui.main.ViewPagerAppbarManager mViewPagerAppbarManager;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes the observer slots a subclass may
     * register; each view argument is stored unchanged in its final field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
            uk.co.welsarex.view.ui.main.NoHorizontalScrollViewPager content,
            com.google.android.material.floatingactionbutton.FloatingActionButton fab,
            android.widget.ImageView libraryLogo,
            androidx.appcompat.widget.SearchView librarySearchView,
            android.widget.RelativeLayout logoOrTitle,
            android.view.View progressFrame,
            androidx.coordinatorlayout.widget.CoordinatorLayout root,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.LinearLayout toolbarmenucontainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomNavigation = bottomNavigation;
        this.content = content;
        this.fab = fab;
        this.libraryLogo = libraryLogo;
        this.librarySearchView = librarySearchView;
        this.logoOrTitle = logoOrTitle;
        this.progressFrame = progressFrame;
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarmenucontainer = toolbarmenucontainer;
    }

    public abstract void setMainViewModel(@Nullable uk.co.welsarex.viewmodels.MainViewModel MainViewModel);

    @Nullable
    public uk.co.welsarex.viewmodels.MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setViewPagerAppbarManager(@Nullable uk.co.welsarex.view.ui.main.ViewPagerAppbarManager ViewPagerAppbarManager);

    @Nullable
    public uk.co.welsarex.view.ui.main.ViewPagerAppbarManager getViewPagerAppbarManager() {
        return mViewPagerAppbarManager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; a custom component can only
        // be supplied through the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_main into root, attaching it only when attachToRoot is
        // true, and returns the binding for the new views.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, uk.co.welsarex.R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout parameters from a parent are
        // not applied to the root view.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, uk.co.welsarex.R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_main instead of inflating a new one, with
        // the result cast to this type.
        return (ActivityMainBinding)bind(component, view, uk.co.welsarex.R.layout.activity_main);
    }
}
