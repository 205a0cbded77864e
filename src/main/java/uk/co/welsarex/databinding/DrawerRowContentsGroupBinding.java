/*
 * Declares the binding for the drawer_row_contents_group layout. It holds the layout's
 * textSeparator view and a bindable ContentsRowHeader, and leaves setContentsRowHeader to the
 * concrete subclass. The static inflate and bind methods create an instance from the layout
 * resource or attach one to an existing view. The overloads without a component fall back to
 * DataBindingUtil's default component.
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

import uk.co.welsarex.R;
import uk.co.welsarex.models.bookViewDrawers.ContentsRowHeader;

public abstract class DrawerRowContentsGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textSeparator;

  /**
   * Read back as is by getContentsRowHeader, so it is null until a header is set.
   */
  @Bindable
  protected ContentsRowHeader mContentsRowHeader;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; textSeparator comes
   * from the subclass's array of mapped views.
   */
  protected DrawerRowContentsGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
        this.textSeparator = textSeparator;
  }

  public abstract void setContentsRowHeader(@Nullable ContentsRowHeader contentsRowHeader);

  @Nullable
  public ContentsRowHeader getContentsRowHeader() {
    return mContentsRowHeader;
  }

  @NonNull
  public static DrawerRowContentsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowContentsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because the
    // layout id is this binding's own.
    return (DrawerRowContentsGroupBinding)inflateInternal(inflater, R.layout.drawer_row_contents_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DrawerRowContentsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowContentsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false yields a detached view that the caller must add to a
    // hierarchy.
    return (DrawerRowContentsGroupBinding)inflateInternal(inflater, R.layout.drawer_row_contents_group, null, false, bindingComponent);
  }

  @NonNull
  public static DrawerRowContentsGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowContentsGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (DrawerRowContentsGroupBinding)bind(bindingComponent, view, R.layout.drawer_row_contents_group);
  }
}
