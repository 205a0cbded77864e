/*
 * Declares the typed view references and the NotificationItemDetails variable for the
 * item_notification layout, and offers static inflate and bind entry points. The subclass supplies
 * setNotificationItemDetails. Every inflate overload ends in inflateInternal with
 * R.layout.item_notification, and every bind overload ends in the base bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil's default component.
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

import uk.co.welsarex.R;
import uk.co.welsarex.models.NotificationItemDetails;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  /**
   * container is the row's root and also the view that receives clicks.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Holds the bound item; the subclass setter writes it before scheduling a rebind, so the views
   * lag behind this field until the bind runs.
   */
  @Bindable
  protected NotificationItemDetails mNotificationItemDetails;

  /**
   * _localFieldCount reserves slots for observed fields in the base class; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView created, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.created = created;
    this.message = message;
    this.title = title;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind.
   */
  public abstract void setNotificationItemDetails(
      @Nullable NotificationItemDetails notificationItemDetails);

  @Nullable
  public NotificationItemDetails getNotificationItemDetails() {
    return mNotificationItemDetails;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout parameters until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    // Binds views already inflated from item_notification instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.item_notification.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
