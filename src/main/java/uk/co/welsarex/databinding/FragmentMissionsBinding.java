/*
 * Abstract binding for the fragment_missions layout. It holds the empty-message text view, the
 * progress frame and the mission recycler, plus a bindable SubschoolViewModel that the generated
 * subclass observes. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.fragment_missions, using the default DataBindingUtil component unless one is passed.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

public abstract class FragmentMissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View progressFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setSubschoolViewModel; reading it through the getter never triggers
   * a rebind.
   */
  @Bindable
  protected SubschoolViewModel mSubschoolViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentMissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMessage, View progressFrame, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
    this.progressFrame = progressFrame;
    this.recyclerView = recyclerView;
  }

  /**
   * FragmentMissionsBindingImpl implements this by storing the model, setting dirty bit 0x4 and
   * requesting a rebind.
   */
  public abstract void setSubschoolViewModel(@Nullable SubschoolViewModel subschoolViewModel);

  @Nullable
  public SubschoolViewModel getSubschoolViewModel() {
    return mSubschoolViewModel;
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root or false, the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissionsBinding>inflateInternal(inflater, R.layout.fragment_missions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMissionsBinding>inflateInternal(inflater, R.layout.fragment_missions, null, false, component);
  }

  @NonNull
  public static FragmentMissionsBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which generated binding to build for the given view.
    return (FragmentMissionsBinding)bind(component, view, R.layout.fragment_missions);
  }
}
