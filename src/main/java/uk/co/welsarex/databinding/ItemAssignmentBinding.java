/*
 * Holds typed references to the views of the assignment row layout and to the MyAssignmentRow it
 * displays. It also offers factory methods that either inflate R.layout.item_assignment or attach
 * to a view that is already inflated. A subclass fills the view fields once through the
 * constructor and implements setAssignmentRow, so the subclass decides how a new row triggers a
 * rebind. The short inflate and bind overloads only forward to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent(), and those pass the layout id to the ViewDataBinding
 * helpers.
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
import uk.co.welsarex.view.adapters.assignments.MyAssignmentRow;

public abstract class ItemAssignmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final View divider;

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
   * Row currently shown; it is written by the subclass setter, returned as is by getAssignmentRow,
   * and null until a row is set.
   */
  @Bindable
  protected MyAssignmentRow mAssignmentRow;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register,
   * and each view argument is stored unchanged in its matching final field.
   */
  protected ItemAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activity, TextView deadline, View divider, TextView module,
      ImageView stateIconPending, ImageView stateIconSent, ImageView stateIconUrgent,
      TextView stateTextPending, TextView stateTextSent, TextView stateTextSync,
      TextView stateTextUrgent, ImageButton syncButton, ImageView syncButtonRotating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.deadline = deadline;
    this.divider = divider;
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

  public abstract void setAssignmentRow(@Nullable MyAssignmentRow assignmentRow);

  @Nullable
  public MyAssignmentRow getAssignmentRow() {
    return mAssignmentRow;
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ItemAssignmentBinding>inflateInternal(inflater, R.layout.item_assignment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemAssignmentBinding>inflateInternal(inflater, R.layout.item_assignment, null, false, component);
  }

  @NonNull
  public static ItemAssignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_assignment, since the helper is
    // asked for that layout id.
    return (ItemAssignmentBinding)bind(component, view, R.layout.item_assignment);
  }
}
