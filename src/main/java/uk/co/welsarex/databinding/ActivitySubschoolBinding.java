/*
 * Holds the views of the subschool screen (back button, title text, pager, tab strip and toolbar)
 * plus the SubschoolViewModel variable, and provides inflate and bind factories for
 * R.layout.activity_subschool. Overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setSubschoolViewModel
 * and applies the bindings.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

public abstract class ActivitySubschoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView subschoolName;

  @NonNull
  public final ViewPager subschoolPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Null until setSubschoolViewModel runs; getSubschoolViewModel returns this field directly.
   */
  @Bindable
  protected SubschoolViewModel mSubschoolViewModel;

  protected ActivitySubschoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView subschoolName, ViewPager subschoolPager, TabLayout tabs,
      Toolbar topToolbar) {
    // The base class receives the root and the local field count; the view references are assigned
    // once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.subschoolName = subschoolName;
    this.subschoolPager = subschoolPager;
    this.tabs = tabs;
    this.topToolbar = topToolbar;
  }

  public abstract void setSubschoolViewModel(@Nullable SubschoolViewModel subschoolViewModel);

  @Nullable
  public SubschoolViewModel getSubschoolViewModel() {
    return mSubschoolViewModel;
  }

  @NonNull
  public static ActivitySubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySubschoolBinding)ViewDataBinding.<ActivitySubschoolBinding>inflateInternal(inflater, R.layout.activity_subschool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubschoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySubschoolBinding)ViewDataBinding.<ActivitySubschoolBinding>inflateInternal(inflater, R.layout.activity_subschool, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_subschool, using the default component.
   */
  public static ActivitySubschoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubschoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubschoolBinding)bind(component, view, R.layout.activity_subschool);
  }
}
