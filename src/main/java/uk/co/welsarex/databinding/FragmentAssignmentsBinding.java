/*
 * Declares the binding for the fragment_assignments layout. It exposes the constraint layout, the
 * assignments RecyclerView, an empty-message TextView and the SwipeRefreshLayout that wraps them,
 * along with a bindable MainViewModel whose setter the concrete subclass supplies. The static
 * inflate and bind methods build an instance from the layout resource or attach one to an existing
 * view. The overloads without a component delegate to DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.MainViewModel;

public abstract class FragmentAssignmentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assignmentsLayout;

  @NonNull
  public final RecyclerView assignmentsRecycler;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view model the layout's expressions read; getMainViewModel returns it as stored, null
   * until set.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The subclass supplies the four views from its mapped array; _localFieldCount is the number of
   * observed fields it tracks.
   */
  protected FragmentAssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assignmentsLayout, RecyclerView assignmentsRecycler, TextView emptyMessage,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.assignmentsLayout = assignmentsLayout;
        this.assignmentsRecycler = assignmentsRecycler;
        this.emptyMessage = emptyMessage;
        this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates fragment_assignments under root, attaching only when attachToRoot is true, and
    // casts the binding, which holds because the layout id is this binding's own.
    return (FragmentAssignmentsBinding)inflateInternal(inflater, R.layout.fragment_assignments, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root view is left detached; the caller, usually a fragment returning it as its view,
    // adds it to a hierarchy.
    return (FragmentAssignmentsBinding)inflateInternal(inflater, R.layout.fragment_assignments, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAssignmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAssignmentsBinding)bind(bindingComponent, view, R.layout.fragment_assignments);
  }
}
