/*
 * Binding type for the assignments_book_item layout with one view field and no bindable variables.
 * The inflate and bind overloads without a component supply DataBindingUtil's default component to
 * the deprecated overloads, which pass the layout id to ViewDataBinding to create or look up the
 * concrete binding.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

@SuppressWarnings("unchecked")
public abstract class AssignmentsBookItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  /**
   * Only the view with id parent is kept; the root view is held by ViewDataBinding and reached
   * through getRoot.
   */
  protected AssignmentsBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static AssignmentsBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignmentsBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.assignments_book_item under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<AssignmentsBookItemBinding>inflateInternal(inflater, R.layout.assignments_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static AssignmentsBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignmentsBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the item detached, for the caller to attach.
    return ViewDataBinding.<AssignmentsBookItemBinding>inflateInternal(inflater, R.layout.assignments_book_item, null, false, component);
  }

  public static AssignmentsBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentsBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned for this layout id to this type.
    return (AssignmentsBookItemBinding)bind(component, view, R.layout.assignments_book_item);
  }
}
