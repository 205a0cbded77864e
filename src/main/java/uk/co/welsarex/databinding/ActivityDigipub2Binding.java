/*
 * Declares the view handles for the activity_digipub2 layout plus two bindable variables, a
 * Digipub2ViewActivity and a Digipub2ViewModel. Static factories inflate the layout or wrap an
 * existing view, each ending in ViewDataBinding with R.layout.activity_digipub2. The concrete
 * subclass fills the twelve final view fields through the constructor and implements both setters,
 * which store the value and schedule a rebind. The getters return whatever was last stored.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity;
import uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel;

public abstract class ActivityDigipub2Binding extends ViewDataBinding {
  /**
   * This field is written only through setDigipubViewActivity, so it is null until then, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected Digipub2ViewActivity mDigipubViewActivity;

  /**
   * Follows the same rule as the activity field. The concrete binding reads its title values from
   * this object when rebinding.
   */
  @Bindable
  protected Digipub2ViewModel mDigipubViewModel;

  public final AppBarLayout appBarLayout;

  public final TextView bookTitle;

  public final TextView contentSelector;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  public final ViewPager drawerViewPager;

  public final ProgressBar loadingProgress;

  public final View progressFrame;

  public final NavigationView rightDrawer;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final NestedScrollingWebView webView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive already cast by
   * the subclass and are stored once in the final fields, with no null checks.
   */
  protected ActivityDigipub2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView bookTitle, TextView contentSelector,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, ViewPager drawerViewPager,
      ProgressBar loadingProgress, View progressFrame, NavigationView rightDrawer, TabLayout tabs,
      Toolbar toolbar, NestedScrollingWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bookTitle = bookTitle;
    this.contentSelector = contentSelector;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.drawerViewPager = drawerViewPager;
    this.loadingProgress = loadingProgress;
    this.progressFrame = progressFrame;
    this.rightDrawer = rightDrawer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * An implementation must store the value into mDigipubViewActivity, otherwise
   * getDigipubViewActivity would not reflect it.
   */
  public abstract void setDigipubViewActivity(@Nullable Digipub2ViewActivity digipubViewActivity);

  @Nullable
  public Digipub2ViewActivity getDigipubViewActivity() {
    return mDigipubViewActivity;
  }

  /**
   * Implementations store into mDigipubViewModel for the same reason, because the getter only
   * reads that field.
   */
  public abstract void setDigipubViewModel(@Nullable Digipub2ViewModel digipubViewModel);

  @Nullable
  public Digipub2ViewModel getDigipubViewModel() {
    return mDigipubViewModel;
  }

  @NonNull
  public static ActivityDigipub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument form, which does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigipub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDigipub2Binding>inflateInternal(inflater, R.layout.activity_digipub2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigipub2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigipub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the returned root view is detached.
    return ViewDataBinding.<ActivityDigipub2Binding>inflateInternal(inflater, R.layout.activity_digipub2, null, false, component);
  }

  public static ActivityDigipub2Binding bind(@NonNull View view) {
    // Uses the default component. The view must already hold the activity_digipub2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigipub2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind produced this layout's binding for the view.
    return (ActivityDigipub2Binding)bind(component, view, R.layout.activity_digipub2);
  }
}
