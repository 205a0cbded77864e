/*
 * Holds the views of a login progress overlay (a progress bar, a frame and a status text) and one
 * bindable LoginViewModel. Static factories inflate progress_overlay_login or bind an existing
 * view to it. Each overload without a component argument uses DataBindingUtil's default component
 * and delegates to the one that takes it. ProgressOverlayLoginBindingImpl implements the setter
 * and decides what the view model drives.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.LoginViewModel;

public abstract class ProgressOverlayLoginBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView progressText;

  /**
   * Source of the loading phase that decides whether progressText is shown.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The three views are stored once from the subclass's resolved array and never change
   * afterwards.
   */
  protected ProgressOverlayLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, FrameLayout progressFrame, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressFrame = progressFrame;
    this.progressText = progressText;
  }

  /**
   * A null view model is accepted; the loading phase then reads as empty.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ProgressOverlayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the overlay frame is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.progress_overlay_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProgressOverlayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the progress_overlay_login id and the component to ViewDataBinding, which inflates
    // the layout and returns its binding.
    return ViewDataBinding.<ProgressOverlayLoginBinding>inflateInternal(inflater, R.layout.progress_overlay_login, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressOverlayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.progress_overlay_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProgressOverlayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ProgressOverlayLoginBinding>inflateInternal(inflater, R.layout.progress_overlay_login, null, false, component);
  }

  public static ProgressOverlayLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProgressOverlayLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view; the result is cast to this abstract
    // type.
    return (ProgressOverlayLoginBinding)bind(component, view, R.layout.progress_overlay_login);
  }
}
