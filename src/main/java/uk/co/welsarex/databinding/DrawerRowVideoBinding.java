/*
 * Declares the binding for the drawer_row_video layout. It exposes the row's cancel and delete
 * buttons, download frame, progress bar and title, along with a bindable VideoRow whose setter the
 * concrete subclass supplies. The static inflate and bind methods build an instance from the
 * layout resource or attach one to an existing view. The overloads without a component use
 * DataBindingUtil's default component.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;
import uk.co.welsarex.models.bookViewDrawers.VideoRow;

public abstract class DrawerRowVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelDownload;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final LinearLayout downloadFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * The row whose title and download progress drive these views; getVideoRow returns it as stored,
   * null until set.
   */
  @Bindable
  protected VideoRow mVideoRow;

  /**
   * The subclass passes the views in this order from its mapped array; _localFieldCount is how
   * many LiveData fields it observes.
   */
  protected DrawerRowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelDownload, ImageButton delete, LinearLayout downloadFrame,
      ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
        this.cancelDownload = cancelDownload;
        this.delete = delete;
        this.downloadFrame = downloadFrame;
        this.progressBar = progressBar;
        this.title = title;
  }

  public abstract void setVideoRow(@Nullable VideoRow videoRow);

  @Nullable
  public VideoRow getVideoRow() {
    return mVideoRow;
  }

  @NonNull
  public static DrawerRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates drawer_row_video and casts the result, which holds because the layout id is this
    // binding's own.
    return (DrawerRowVideoBinding)inflateInternal(inflater, R.layout.drawer_row_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DrawerRowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the returned root view still has to be added to a
    // hierarchy by the caller.
    return (DrawerRowVideoBinding)inflateInternal(inflater, R.layout.drawer_row_video, null, false, bindingComponent);
  }

  @NonNull
  public static DrawerRowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRowVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (DrawerRowVideoBinding)bind(bindingComponent, view, R.layout.drawer_row_video);
  }
}
