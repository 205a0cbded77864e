/*
 * Declares the view fields and the AssignmentRow variable for the drawer_row_assignments layout,
 * leaves setAssignmentRow to a subclass, and offers static inflate and bind entry points. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which call inflateInternal, or bind for an existing view, with this layout's id.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.bookViewDrawers.AssignmentRow;

public abstract class DrawerRowAssignmentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final TextView module;

  @NonNull
  public final ImageView stateIconPending;

  @NonNull
  public final ImageView stateIconSent;

  @NonNull
  public final ImageView stateIconUrgent;

  @NonNull
  public final TextView stateTextPending;

  @NonNull
  public final TextView stateTextSent;

  @NonNull
  public final TextView stateTextSync;

  @NonNull
  public final TextView stateTextUrgent;

  @NonNull
  public final ImageButton syncButton;

  @NonNull
  public final ImageView syncButtonRotating;

  /**
   * The bound row: a subclass writes it in setAssignmentRow and getAssignmentRow returns it; it is
   * null until first set.
   */
  @Bindable
  protected AssignmentRow mAssignmentRow;

  /**
   * Stores the views the subclass found in the inflated layout; _localFieldCount is handed to
   * ViewDataBinding as the number of observable slots the subclass uses.
   */
  protected DrawerRowAssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activity, TextView deadline, TextView module, ImageView stateIconPending,
      ImageView stateIconSent, ImageView stateIconUrgent, TextView stateTextPending,
      TextView stateTextSent, TextView stateTextSync, TextView stateTextUrgent,
      ImageButton syncButton, ImageView syncButtonRotating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.deadline = deadline;
    this.module = module;
    this.stateIconPending = stateIconPending;
    this.stateIconSent = stateIconSent;
    this.stateIconUrgent = stateIconUrgent;
    this.stateTextPending = stateTextPending;
    this.stateTextSent = stateTextSent;
    this.stateTextSync = stateTextSync;
    this.stateTextUrgent = stateTextUrgent;
    this.syncButton = syncButton;
    this.syncButtonRotating = syncButtonRotating;
  }

  /**
   * The implementation stores the row and is responsible for refreshing the views from it.
   */
  public abstract void setAssignmentRow(@Nullable AssignmentRow assignmentRow);

  @Nullable
  public AssignmentRow getAssignmentRow() {
    return mAssignmentRow;
  }

  @NonNull
  public static DrawerRowAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerRowAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerRowAssignmentsBinding>inflateInternal(inflater, R.layout.drawer_row_assignments, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerRowAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerRowAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row view is created without being added
    // to any ViewGroup.
    return ViewDataBinding.<DrawerRowAssignmentsBinding>inflateInternal(inflater, R.layout.drawer_row_assignments, null, false, component);
  }

  public static DrawerRowAssignmentsBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerRowAssignmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the drawer_row_assignments layout and casts the result to this
    // type.
    return (DrawerRowAssignmentsBinding)bind(component, view, R.layout.drawer_row_assignments);
  }
}
