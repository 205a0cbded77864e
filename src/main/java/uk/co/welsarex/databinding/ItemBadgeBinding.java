/*
 * Holds typed references to the badge layout's image, name text and progress bar, plus two
 * bindable variables: the BadgeItemDetails being shown and a ProgressBar handed in separately.
 * Both setters are abstract, so a subclass decides how setting either variable updates the views,
 * while the getters only return the stored values. The inflate and bind overloads without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), and those
 * use R.layout.item_badge.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.BadgeItemDetails;

public abstract class ItemBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Badge data shown by this layout; null until setBadgeItemDetails is called.
   */
  @Bindable
  protected BadgeItemDetails mBadgeItemDetails;

  /**
   * A ProgressBar supplied from outside and kept apart from the progressBar field that comes from
   * this layout; null until setProgressBarVariable is called.
   */
  @Bindable
  protected ProgressBar mProgressBarVariable;

  /**
   * The three views are stored once and stay the same for the life of the binding.
   */
  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, TextView badgeName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.badgeName = badgeName;
    this.progressBar = progressBar;
  }

  public abstract void setBadgeItemDetails(@Nullable BadgeItemDetails badgeItemDetails);

  @Nullable
  public BadgeItemDetails getBadgeItemDetails() {
    return mBadgeItemDetails;
  }

  public abstract void setProgressBarVariable(@Nullable ProgressBar progressBarVariable);

  @Nullable
  public ProgressBar getProgressBarVariable() {
    return mProgressBarVariable;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, null, false, component);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_badge, since the helper is asked for that
    // layout id.
    return (ItemBadgeBinding)bind(component, view, R.layout.item_badge);
  }
}
