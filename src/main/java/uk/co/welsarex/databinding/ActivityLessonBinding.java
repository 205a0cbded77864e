/*
 * Holds typed references to the views of the activity_lesson layout and to the LessonViewModel
 * they show, and offers static factories that either inflate that layout or attach to a root view
 * that is already inflated. Every factory ends in the data binding library's inflateInternal or
 * bind with R.layout.activity_lesson, which builds the concrete subclass that fills these fields
 * and applies the view model to the views. Callers get a binding from a factory and then call
 * setLessonViewModel; until then getLessonViewModel returns null.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.LessonViewModel;

public abstract class ActivityLessonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CardView classesLabel;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final RecyclerView lessonRecycler;

    @NonNull
    public final View progressFrame;

    @NonNull
    public final TextView subschoolName;

    @NonNull
    public final Toolbar topToolbar;

    /**
     * Written by the subclass's setLessonViewModel and kept here so the getter can return it
     * without knowing the subclass.
     */
    @Bindable
    protected LessonViewModel mLessonViewModel;

    /**
     * The local field count tells the superclass how many observable values the subclass will
     * track; the view arguments are stored unchanged for callers to use directly.
     */
    protected ActivityLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, CardView classesLabel, TextView emptyMessage,
        RecyclerView lessonRecycler, View progressFrame, TextView subschoolName,
        Toolbar topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.classesLabel = classesLabel;
        this.emptyMessage = emptyMessage;
        this.lessonRecycler = lessonRecycler;
        this.progressFrame = progressFrame;
        this.subschoolName = subschoolName;
        this.topToolbar = topToolbar;
    }

    public abstract void setLessonViewModel(@Nullable LessonViewModel lessonViewModel);

    @Nullable
    public LessonViewModel getLessonViewModel() {
        return mLessonViewModel;
    }

    @NonNull
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller adds it to the hierarchy.
        return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, null, false, component);
    }

    public static ActivityLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLessonBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated activity_lesson layout; the library's
        // general binding result is cast to this type.
        return (ActivityLessonBinding)bind(component, view, R.layout.activity_lesson);
    }
}
