/*
 * Holds references to an image view, its progress bar and a relative layout container for the
 * lesson photo layout. It declares three bindable variables: a LessonPhotoViewModel, a
 * LessonPhotoRow and a ProgressBar. Each variable has an abstract setter for a subclass to
 * implement and a getter that returns the stored value. The static inflate and bind methods load
 * or attach R.layout.item_lesson_photo through ViewDataBinding and cast the result to this type.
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

public abstract class ItemLessonPhotoBinding extends ViewDataBinding {
  // views
  public final android.widget.ImageView image;
  public final android.widget.ProgressBar imageProgressBar;
  public final android.widget.RelativeLayout myContainer;
  // variables
  @Bindable
  protected uk.co.welsarex.viewmodels.LessonPhotoViewModel mLessonPhotoViewModel;
  @Bindable
  protected uk.co.welsarex.models.LessonPhotoRow mLessonPhotoRow;
  @Bindable
  protected android.widget.ProgressBar mProgressBarVariable;

  /**
   * The three views arrive already cast by the subclass; localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemLessonPhotoBinding(@Nullable final java.lang.Object bindingComponent, @Nullable final android.view.View root, final int localFieldCount, final android.widget.ImageView image, final android.widget.ProgressBar imageProgressBar, final android.widget.RelativeLayout myContainer) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.imageProgressBar = imageProgressBar;
    this.myContainer = myContainer;
  }

  //getters and abstract functions
  public abstract void setLessonPhotoViewModel(@Nullable uk.co.welsarex.viewmodels.LessonPhotoViewModel LessonPhotoViewModel);
  @Nullable
  public uk.co.welsarex.viewmodels.LessonPhotoViewModel getLessonPhotoViewModel() {
    return mLessonPhotoViewModel;
  }
  public abstract void setLessonPhotoRow(@Nullable uk.co.welsarex.models.LessonPhotoRow LessonPhotoRow);
  @Nullable
  public uk.co.welsarex.models.LessonPhotoRow getLessonPhotoRow() {
    return mLessonPhotoRow;
  }
  /**
   * The ProgressBar variable is a bindable value separate from the imageProgressBar view field,
   * and nothing in this class links the two.
   */
  public abstract void setProgressBarVariable(@Nullable android.widget.ProgressBar ProgressBarVariable);
  @Nullable
  public android.widget.ProgressBar getProgressBarVariable() {
    return mProgressBarVariable;
  }

  @NonNull
  public static ItemLessonPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root.
    return (ItemLessonPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lesson_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the view unattached.
    return (ItemLessonPhotoBinding)ViewDataBinding.<ItemLessonPhotoBinding>inflateInternal(inflater, R.layout.item_lesson_photo, null, false, component);
  }

  public static ItemLessonPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and layout.
    return (ItemLessonPhotoBinding)bind(component, view, R.layout.item_lesson_photo);
  }
}
