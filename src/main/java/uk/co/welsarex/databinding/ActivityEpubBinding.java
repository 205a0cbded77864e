/*
 * Declares the views and bindable variables of the activity_epub layout, along with static
 * factories that either inflate that layout or attach to a copy already inflated. Each public
 * final field holds a view reference that a subclass constructor supplies once. The two @Bindable
 * fields hold the EpubViewActivity and the EpubViewModel. Their setters are abstract, so the
 * subclass can record what changed and schedule a rebind. Callers get an instance through inflate
 * or bind and then set the variables.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.viewmodels.bookView.EpubViewModel;

public abstract class ActivityEpubBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView bookTitle;
    @NonNull
    public final TextView contentSelector;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ViewPager drawerViewPager;
    @NonNull
    public final NavigationView leftDrawer;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final View progressFrame;
    @NonNull
    public final NavigationView rightDrawer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Exposed through getEpubViewActivity and assigned only through the abstract setter.
     */
    @Bindable
    protected EpubViewActivity mEpubViewActivity;
    @Bindable
    protected EpubViewModel mEpubViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The views arrive already cast, in parameter order.
     */
    protected ActivityEpubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView bookTitle, TextView contentSelector,
        CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
        ViewPager drawerViewPager, NavigationView leftDrawer, ViewPager pager, View progressFrame,
        NavigationView rightDrawer, TabLayout tabs, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bookTitle = bookTitle;
        this.contentSelector = contentSelector;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.drawerViewPager = drawerViewPager;
        this.leftDrawer = leftDrawer;
        this.pager = pager;
        this.progressFrame = progressFrame;
        this.rightDrawer = rightDrawer;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
     * the next binding pass rather than during this call.
     */
    public abstract void setEpubViewActivity(@Nullable EpubViewActivity epubViewActivity);

    @Nullable
    public EpubViewActivity getEpubViewActivity() {
        return mEpubViewActivity;
    }

    /**
     * Same pattern as setEpubViewActivity, but for the view model, whose title and activityTitle
     * feed the two text views.
     */
    public abstract void setEpubViewModel(@Nullable EpubViewModel epubViewModel);

    @Nullable
    public EpubViewModel getEpubViewModel() {
        return mEpubViewModel;
    }

    /**
     * Supplies DataBindingUtil's default component. With attachToRoot true, the inflated layout is
     * added to root, following LayoutInflater rules.
     */
    @NonNull
    public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_epub and returns the binding created for it.
        // The component is typed Object here and passed along as given.
        return ViewDataBinding.<ActivityEpubBinding>inflateInternal(inflater, R.layout.activity_epub, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the layout is inflated on its own. The caller
        // must then add the binding's root view to a hierarchy.
        return ViewDataBinding.<ActivityEpubBinding>inflateInternal(inflater, R.layout.activity_epub, null, false, component);
    }

    /**
     * For a view of this layout that already exists, using the default component.
     */
    public static ActivityEpubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEpubBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base-class result to this layout's binding type.
        return (ActivityEpubBinding)bind(component, view, R.layout.activity_epub);
    }
}
