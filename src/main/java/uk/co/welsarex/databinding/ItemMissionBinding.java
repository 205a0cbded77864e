/*
 * Declares the typed view references and the MissionItemDetails variable for the item_mission
 * layout, and offers static inflate and bind entry points. The subclass supplies
 * setMissionlItemDetails. Every inflate overload ends in inflateInternal with
 * R.layout.item_mission, and every bind overload ends in the base bind with the same layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.MissionItemDetails;

/**
 * The views are final and set once in the constructor from the mapped layout tree, so callers can
 * reach them directly after inflation.
 */
public abstract class ItemMissionBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final TextView book;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView inProgress;

  @NonNull
  public final TextView title;

  /**
   * Holds the bound item; the subclass setter writes it and then schedules a rebind, so reads here
   * can run ahead of the views.
   */
  @Bindable
  protected MissionItemDetails mMissionlItemDetails;

  /**
   * _localFieldCount tells the base class how many observed fields to reserve; the view arguments
   * are handed over already cast from the mapped bindings array.
   */
  protected ItemMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, TextView book, RelativeLayout buttonContainer, ImageView completed,
      View divider, ImageView inProgress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.book = book;
    this.buttonContainer = buttonContainer;
    this.completed = completed;
    this.divider = divider;
    this.inProgress = inProgress;
    this.title = title;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; a null item hides every
   * status view.
   */
  public abstract void setMissionlItemDetails(@Nullable MissionItemDetails missionlItemDetails);

  @Nullable
  public MissionItemDetails getMissionlItemDetails() {
    return mMissionlItemDetails;
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMissionBinding>inflateInternal(inflater, R.layout.item_mission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root view gets no layout parameters from a parent until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMissionBinding>inflateInternal(inflater, R.layout.item_mission, null, false, component);
  }

  public static ItemMissionBinding bind(@NonNull View view) {
    // Binds views that were already inflated from item_mission instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.item_mission.
    return (ItemMissionBinding)bind(component, view, R.layout.item_mission);
  }
}
