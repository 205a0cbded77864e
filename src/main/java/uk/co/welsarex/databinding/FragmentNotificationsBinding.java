/*
 * Abstract binding for the fragment_notifications layout. It holds the empty-message text view,
 * the root ConstraintLayout and the notification recycler, plus a bindable MainViewModel that the
 * generated subclass observes. The static inflate and bind factories all route into
 * ViewDataBinding with R.layout.fragment_notifications, using the default DataBindingUtil
 * component unless one is supplied.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.MainViewModel;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final RecyclerView notificationRecycler;

  /**
   * Written by the subclass's setMainViewModel; reading it through the getter has no side effects.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * notificationLayout is the layout's root view; the subclass passes bindings[0] here.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyMessage, ConstraintLayout notificationLayout,
      RecyclerView notificationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.notificationLayout = notificationLayout;
    this.notificationRecycler = notificationRecycler;
  }

  /**
   * FragmentNotificationsBindingImpl implements this by storing the model, setting dirty bit 0x2
   * and requesting a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; when it is false, the caller is responsible for adding
    // getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    // Binds to a view tree that has already been inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding library build the generated binding that matches this layout.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
