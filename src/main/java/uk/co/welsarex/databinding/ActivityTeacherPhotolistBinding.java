/*
 * Binds the activity_teacher_photolist layout to typed references for its back button, two text
 * views, photo recycler and toolbar, plus one bindable LessonPhotoViewModel variable. The static
 * inflate methods build the view tree from that layout, and the bind methods wrap a view already
 * inflated from it. Both go through ViewDataBinding, which returns the concrete subclass that
 * fills the fields. Overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads that take one. How a set view model reaches the views is left to the
 * subclass.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.LessonPhotoViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityTeacherPhotolistBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Written by the subclass setter and only read here, so it is null until a view model has been
   * set.
   */
  @Bindable
  protected LessonPhotoViewModel mLessonPhotoViewModel;

  /**
   * The views are found in the inflated tree before this runs and never change afterwards; the
   * first three arguments go straight to ViewDataBinding.
   */
  protected ActivityTeacherPhotolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView className, TextView date, RecyclerView photoRecycler,
      Toolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.className = className;
    this.date = date;
    this.photoRecycler = photoRecycler;
    this.topToolbar = topToolbar;
  }

  /**
   * Abstract because storing the value is not enough: the implementing class also has to mark the
   * text views stale and schedule a rebind.
   */
  public abstract void setLessonPhotoViewModel(@Nullable LessonPhotoViewModel lessonPhotoViewModel);

  @Nullable
  public LessonPhotoViewModel getLessonPhotoViewModel() {
    return mLessonPhotoViewModel;
  }

  @NonNull
  public static ActivityTeacherPhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherPhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_teacher_photolist under root, attaching to it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityTeacherPhotolistBinding>inflateInternal(inflater, R.layout.activity_teacher_photolist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherPhotolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherPhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree is returned detached and the caller adds it to a
    // container itself.
    return ViewDataBinding.<ActivityTeacherPhotolistBinding>inflateInternal(inflater, R.layout.activity_teacher_photolist, null, false, component);
  }

  public static ActivityTeacherPhotolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherPhotolistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the layout id, so the cast
    // narrows it to this type.
    return (ActivityTeacherPhotolistBinding)bind(component, view, R.layout.activity_teacher_photolist);
  }
}
