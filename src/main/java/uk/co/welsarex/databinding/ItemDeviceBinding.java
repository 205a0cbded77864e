/*
 * Holds the view references and the bindable DeviceItemDetails variable for the device row layout,
 * plus the static entry points that inflate or bind R.layout.item_device. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, and
 * each result is cast to this type. A concrete subclass supplies the setter and the rebind logic.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  // views
  public final android.widget.ImageView deviceDelete;
  public final android.widget.ImageView deviceImage;
  public final android.view.View divider;
  public final android.widget.TextView manufacturer;
  public final android.widget.TextView model;
  public final android.widget.TextView name;
  public final android.widget.TextView os;
  public final android.widget.TextView uuid;
  // variables
  @Bindable
  protected uk.co.welsarex.models.DeviceItemDetails mDeviceItemDetails;

  /**
   * The views arrive already cast by the subclass; localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ItemDeviceBinding(@Nullable final java.lang.Object bindingComponent, @Nullable final android.view.View root, final int localFieldCount, final android.widget.ImageView deviceDelete, final android.widget.ImageView deviceImage, final android.view.View divider, final android.widget.TextView manufacturer, final android.widget.TextView model, final android.widget.TextView name, final android.widget.TextView os, final android.widget.TextView uuid) {
    super(bindingComponent, root, localFieldCount);
    this.deviceDelete = deviceDelete;
    this.deviceImage = deviceImage;
    this.divider = divider;
    this.manufacturer = manufacturer;
    this.model = model;
    this.name = name;
    this.os = os;
    this.uuid = uuid;
  }

  //getters and abstract functions
  public abstract void setDeviceItemDetails(@Nullable uk.co.welsarex.models.DeviceItemDetails DeviceItemDetails);
  @Nullable
  public uk.co.welsarex.models.DeviceItemDetails getDeviceItemDetails() {
    return mDeviceItemDetails;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and lets the four-argument overload do
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated row is returned unattached.
    return (ItemDeviceBinding)ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind produces for this view and layout.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
