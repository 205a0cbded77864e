/*
 * Declares the views and the single bindable view model of the activity_html5 layout, together
 * with static factories that inflate the layout or attach to an existing copy. A subclass
 * constructor fills each view field once. The abstract setHtml5ViewModel lets that subclass mark
 * the title as needing a refresh and schedule a rebind.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.bookView.Html5ViewModel;

public abstract class ActivityHtml5Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView bookTitle;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final View progressFrame;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    /**
     * Exposed through getHtml5ViewModel and assigned only through the abstract setter.
     */
    @Bindable
    protected Html5ViewModel mHtml5ViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * views are assigned in parameter order.
     */
    protected ActivityHtml5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView bookTitle, DrawerLayout drawerLayout,
        ProgressBar loadingProgress, View progressFrame, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bookTitle = bookTitle;
        this.drawerLayout = drawerLayout;
        this.loadingProgress = loadingProgress;
        this.progressFrame = progressFrame;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so bookTitle changes on
     * the next binding pass.
     */
    public abstract void setHtml5ViewModel(@Nullable Html5ViewModel html5ViewModel);

    @Nullable
    public Html5ViewModel getHtml5ViewModel() {
        return mHtml5ViewModel;
    }

    @NonNull
    public static ActivityHtml5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. When attachToRoot is true, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtml5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_html5 and returns the binding created for it.
        return ViewDataBinding.<ActivityHtml5Binding>inflateInternal(inflater, R.layout.activity_html5, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHtml5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtml5Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return ViewDataBinding.<ActivityHtml5Binding>inflateInternal(inflater, R.layout.activity_html5, null, false, component);
    }

    public static ActivityHtml5Binding bind(@NonNull View view) {
        // Binds a view of this layout that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHtml5Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base-class result to this layout's binding type.
        return (ActivityHtml5Binding)bind(component, view, R.layout.activity_html5);
    }
}
