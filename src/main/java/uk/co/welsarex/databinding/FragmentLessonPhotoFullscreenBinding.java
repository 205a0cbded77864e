/*
 * Declares the typed handles to the views of the fragment_lesson_photo_fullscreen layout and the
 * TeacherPhotoFullscreenActivity bound to it. The static inflate and bind methods create an
 * instance from a LayoutInflater or from an inflated root view. The overloads without a component
 * use DataBindingUtil's default component. FragmentLessonPhotoFullscreenBindingImpl provides the
 * setter and fills the text views.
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

import com.github.chrisbanes.photoview.PhotoView;

import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.subschool.TeacherPhotoFullscreenActivity;

public abstract class FragmentLessonPhotoFullscreenBinding extends ViewDataBinding {

    /**
     * This is the bound activity. The Impl reads it for the class name and date text and for the
     * back button's click. It is null until set.
     */
    @Bindable
    protected TeacherPhotoFullscreenActivity mTeacherPhotoFullscreenActivity;

    /**
     * The views arrive already located by mapBindings. The backButton, className, date, image and
     * topToolbar fields are final and set only here.
     */
    protected FragmentLessonPhotoFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextView className, TextView date, PhotoView image, Toolbar topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.className = className;
        this.date = date;
        this.image = image;
        this.topToolbar = topToolbar;
    }
    public abstract void setTeacherPhotoFullscreenActivity(@Nullable TeacherPhotoFullscreenActivity teacherPhotoFullscreenActivity);
    @Nullable
    public TeacherPhotoFullscreenActivity getTeacherPhotoFullscreenActivity() {
        return mTeacherPhotoFullscreenActivity;
    }
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView className;
    @NonNull
    public final TextView date;
    @NonNull
    public final PhotoView image;
    @NonNull
    public final Toolbar topToolbar;

    @NonNull
    public static FragmentLessonPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, then defers to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLessonPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.fragment_lesson_photo_fullscreen into parent, attaching it only when
        // attachToParent is true.
        return ViewDataBinding.<FragmentLessonPhotoFullscreenBinding>inflateInternal(inflater, R.layout.fragment_lesson_photo_fullscreen, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentLessonPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLessonPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<FragmentLessonPhotoFullscreenBinding>inflateInternal(inflater, R.layout.fragment_lesson_photo_fullscreen, null, false, component);
    }
    @NonNull
    public static FragmentLessonPhotoFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLessonPhotoFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout for the cast of bind's result to succeed.
        return (FragmentLessonPhotoFullscreenBinding)bind(component, view, R.layout.fragment_lesson_photo_fullscreen);
    }
}
