/*
 * Declares the typed view references and the SubschoolItemDetails variable for the item_subschool
 * layout, and offers static inflate and bind entry points. The subclass supplies
 * setSubschoolItemDetails. Every inflate overload ends in inflateInternal with
 * R.layout.item_subschool, and every bind overload ends in the base bind with the same layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.SubschoolItemDetails;

/**
 * The view fields are final and assigned once in the constructor, so they can be read directly
 * right after inflate or bind returns.
 */
public abstract class ItemSubschoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView missionImage;

  @NonNull
  public final TextView missionNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noGamification;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView spacingForTeacher;

  @NonNull
  public final ConstraintLayout stats;

  /**
   * Holds the bound item; subclass setters write it, and the views reflect it only after the next
   * rebind.
   */
  @Bindable
  protected SubschoolItemDetails mSubschoolItemDetails;

  /**
   * _localFieldCount reserves slots in the base class for observed fields; the view arguments
   * arrive already cast from the mapped bindings array, in this parameter order.
   */
  protected ItemSubschoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, TextView badgeNumber, ConstraintLayout container, View divider,
      ImageView missionImage, TextView missionNumber, TextView name, TextView noGamification,
      ImageView rightArrow, TextView spacingForTeacher, ConstraintLayout stats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.badgeNumber = badgeNumber;
    this.container = container;
    this.divider = divider;
    this.missionImage = missionImage;
    this.missionNumber = missionNumber;
    this.name = name;
    this.noGamification = noGamification;
    this.rightArrow = rightArrow;
    this.spacingForTeacher = spacingForTeacher;
    this.stats = stats;
  }

  /**
   * Implementations store the item and schedule a rebind; the getter below returns whatever was
   * last stored, including null.
   */
  public abstract void setSubschoolItemDetails(@Nullable SubschoolItemDetails subschoolItemDetails);

  @Nullable
  public SubschoolItemDetails getSubschoolItemDetails() {
    return mSubschoolItemDetails;
  }

  @NonNull
  public static ItemSubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubschoolBinding>inflateInternal(inflater, R.layout.item_subschool, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubschoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-supplied layout parameters until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubschoolBinding>inflateInternal(inflater, R.layout.item_subschool, null, false, component);
  }

  public static ItemSubschoolBinding bind(@NonNull View view) {
    // Binds views already inflated from item_subschool instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubschoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.item_subschool.
    return (ItemSubschoolBinding)bind(component, view, R.layout.item_subschool);
  }
}
