/*
 * Binds the assignments header layout to a MyHeaderRow held in mBook and exposes the bookLabel
 * card as a typed field. A subclass fills the field through the constructor and implements
 * setBook. The inflate and bind overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those pass R.layout.item_assignments_header to the
 * ViewDataBinding helpers.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.view.adapters.assignments.MyHeaderRow;

public abstract class ItemAssignmentsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookLabel;

  /**
   * Header row shown; null until setBook is called, and returned as is by getBook.
   */
  @Bindable
  protected MyHeaderRow mBook;

  protected ItemAssignmentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLabel = bookLabel;
  }

  public abstract void setBook(@Nullable MyHeaderRow book);

  @Nullable
  public MyHeaderRow getBook() {
    return mBook;
  }

  @NonNull
  public static ItemAssignmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root at once; a null root with
    // false yields a detached view.
    return ViewDataBinding.<ItemAssignmentsHeaderBinding>inflateInternal(inflater, R.layout.item_assignments_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignmentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<ItemAssignmentsHeaderBinding>inflateInternal(inflater, R.layout.item_assignments_header, null, false, component);
  }

  @NonNull
  public static ItemAssignmentsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignmentsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_assignments_header, because the helper is
    // asked for that layout id.
    return (ItemAssignmentsHeaderBinding)bind(component, view, R.layout.item_assignments_header);
  }
}
