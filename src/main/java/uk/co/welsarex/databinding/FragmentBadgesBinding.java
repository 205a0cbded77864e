/*
 * Declares the typed handles to the views of the fragment_badges layout and the SubschoolViewModel
 * it is bound to. The static inflate and bind methods build an instance either from a
 * LayoutInflater or from a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component. The deprecated overloads take one explicitly.
 * FragmentBadgesBindingImpl supplies the view model setter and the binding logic.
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

public abstract class FragmentBadgesBinding extends ViewDataBinding {

    /**
     * Holds the bound view model. The getter returns it and the Impl's setter writes it. It is
     * null until a view model is set.
     */
    @Bindable
    protected SubschoolViewModel mSubschoolViewModel;

    /**
     * The subclass passes views that mapBindings has already located. _localFieldCount tells
     * ViewDataBinding how many observed fields to track.
     */
    protected FragmentBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyMessage, View progressFrame, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMessage = emptyMessage;
        this.progressFrame = progressFrame;
        this.recyclerView = recyclerView;
    }
    public abstract void setSubschoolViewModel(@Nullable SubschoolViewModel subschoolViewModel);
    @Nullable
    public SubschoolViewModel getSubschoolViewModel() {
        return mSubschoolViewModel;
    }
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final View progressFrame;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the usual entry point. It adds the default binding component and then inflates.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_badges into parent, attaching it only when
        // attachToParent is true.
        return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, null, false, component);
    }
    @NonNull
    public static FragmentBadgesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBadgesBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a fragment_badges layout, since the result of bind is cast to
        // this type.
        return (FragmentBadgesBinding)bind(component, view, R.layout.fragment_badges);
    }
}
