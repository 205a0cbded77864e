/*
 * Declares the views and the SettingsActivity variable of the settings layout, and provides static
 * factories that inflate or bind R.layout.activity_settings. Each inflate or bind overload without
 * a component passes DataBindingUtil.getDefaultComponent() to the overload that takes one, which
 * calls into ViewDataBinding. A concrete subclass supplies setSettingsActivity and the binding
 * logic.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.settings.SettingsActivity;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutCategory;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout fragmentSettings;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Written by the subclass's setSettingsActivity; getSettingsActivity returns this field, which
   * is null until that setter runs.
   */
  @Bindable
  protected SettingsActivity mSettingsActivity;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCategory, ImageButton backButton, FrameLayout fragmentSettings,
      Toolbar topToolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the view references
    // are set once here and stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCategory = aboutCategory;
    this.backButton = backButton;
    this.fragmentSettings = fragmentSettings;
    this.topToolbar = topToolbar;
  }

  public abstract void setSettingsActivity(@Nullable SettingsActivity settingsActivity);

  @Nullable
  public SettingsActivity getSettingsActivity() {
    return mSettingsActivity;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingsBinding)ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is attached nowhere and no parent layout params
    // are applied to it.
    return (ActivitySettingsBinding)ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_settings and looks its binding up with the
    // given component.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
