/*
 * Holds the view references and the bindable LessonRow variable for the lesson row layout, plus
 * static methods that inflate or bind R.layout.item_lesson and cast the result to this type. The
 * no-component overloads pass DataBindingUtil's default component to the deprecated ones, which
 * call ViewDataBinding directly. A concrete subclass implements setLessonRow.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.welsarex.R;

public abstract class ItemLessonBinding extends ViewDataBinding {
  // views
  public final android.widget.TextView className;
  public final android.view.View divider;
  public final android.widget.TextView lessonName;
  public final android.widget.ImageView listPhotos;
  public final android.widget.ImageView uploadPhoto;
  // variables
  @Bindable
  protected uk.co.welsarex.models.LessonRow mLessonRow;

  /**
   * The views arrive already cast by the subclass; localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemLessonBinding(@Nullable final java.lang.Object bindingComponent, @Nullable final android.view.View root, final int localFieldCount, final android.widget.TextView className, final android.view.View divider, final android.widget.TextView lessonName, final android.widget.ImageView listPhotos, final android.widget.ImageView uploadPhoto) {
    super(bindingComponent, root, localFieldCount);
    this.className = className;
    this.divider = divider;
    this.lessonName = lessonName;
    this.listPhotos = listPhotos;
    this.uploadPhoto = uploadPhoto;
  }

  //getters and abstract functions
  public abstract void setLessonRow(@Nullable uk.co.welsarex.models.LessonRow LessonRow);
  @Nullable
  public uk.co.welsarex.models.LessonRow getLessonRow() {
    return mLessonRow;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root.
    return (ItemLessonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the row unattached.
    return (ItemLessonBinding)ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, null, false, component);
  }

  public static ItemLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and layout.
    return (ItemLessonBinding)bind(component, view, R.layout.item_lesson);
  }
}
