/*
 * Holds typed references to the views of the nsd_dialog layout, plus two bindable variables: a
 * BonjourViewModel and an NsdDialog. It also offers static factories that inflate or bind that
 * layout. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and hands off to the overload that takes one. That overload passes
 * R.layout.nsd_dialog to ViewDataBinding. Subclasses supply the setters; the getters here only
 * return the protected fields those setters fill.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.dialogs.NsdDialog;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;

public abstract class NsdDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separationLine;

  @NonNull
  public final View separationLineBottom;

  @NonNull
  public final View separationLineTop;

  @NonNull
  public final Button serverBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @Bindable
  protected BonjourViewModel mBonjourViewModel;

  @Bindable
  protected NsdDialog mView;

  /**
   * The views arrive already resolved by the subclass and are stored once. The final fields are
   * never reassigned, so they stay tied to the inflated hierarchy for the binding's lifetime.
   */
  protected NsdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout messageLayout, RecyclerView recyclerView,
      View separationLine, View separationLineBottom, View separationLineTop, Button serverBtn,
      TextView title, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.separationLine = separationLine;
    this.separationLineBottom = separationLineBottom;
    this.separationLineTop = separationLineTop;
    this.serverBtn = serverBtn;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Left to the subclass; in NsdDialogBindingImpl this only stores the value.
   */
  public abstract void setBonjourViewModel(@Nullable BonjourViewModel bonjourViewModel);

  @Nullable
  public BonjourViewModel getBonjourViewModel() {
    return mBonjourViewModel;
  }

  /**
   * Same pattern as setBonjourViewModel: the subclass decides what storing the dialog triggers.
   */
  public abstract void setView(@Nullable NsdDialog view);

  @Nullable
  public NsdDialog getView() {
    return mView;
  }

  @NonNull
  public static NsdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nsd_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NsdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NsdDialogBinding>inflateInternal(inflater, R.layout.nsd_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NsdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nsd_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NsdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached nowhere; the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<NsdDialogBinding>inflateInternal(inflater, R.layout.nsd_dialog, null, false, component);
  }

  public static NsdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NsdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The nsd_dialog layout id is passed along with the view, and the result is cast to this
    // abstract type.
    return (NsdDialogBinding)bind(component, view, R.layout.nsd_dialog);
  }
}
