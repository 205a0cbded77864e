/*
 * Declares the view handles and the single bindable variable for the activity_about layout. It
 * also offers static factories that either inflate that layout or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding with R.layout.activity_about, which picks the
 * concrete subclass. Callers read the final view fields directly and pass an AboutActivity through
 * setAboutActivity, which the subclass implements to record the value and schedule a rebind.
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

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.settings.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Holds the last activity passed to setAboutActivity. getAboutActivity returns it unchanged, so
   * it is null until a value is set.
   */
  @Bindable
  protected AboutActivity mAboutActivity;

  public final TextView aboutCategory;

  public final ImageButton backButton;

  public final View progressFrame;

  public final Toolbar topToolbar;

  public final TextView webPageText;

  /**
   * The subclass has already located and cast each view, so the views are stored as given and the
   * fields never change afterwards. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCategory, ImageButton backButton, View progressFrame, Toolbar topToolbar,
      TextView webPageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCategory = aboutCategory;
    this.backButton = backButton;
    this.progressFrame = progressFrame;
    this.topToolbar = topToolbar;
    this.webPageText = webPageText;
  }

  public abstract void setAboutActivity(@Nullable AboutActivity aboutActivity);

  @Nullable
  public AboutActivity getAboutActivity() {
    return mAboutActivity;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and forwards to the four-argument
    // overload, which does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the returned root view is detached.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about layout, because the cast assumes bind
    // produced this layout's binding.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
