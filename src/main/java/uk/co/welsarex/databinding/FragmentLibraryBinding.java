/*
 * Declares the typed handles to the views of the fragment_library layout and the MainViewModel it
 * is bound to. The static inflate and bind methods produce an instance either by inflating
 * R.layout.fragment_library or by binding an inflated root view. The overloads without a component
 * pass DataBindingUtil's default component. The abstract setMainViewModel is left for an
 * implementing subclass.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.MainViewModel;

public abstract class FragmentLibraryBinding extends ViewDataBinding {

    /**
     * Holds the bound view model, which getMainViewModel returns. It is null until
     * setMainViewModel is called.
     */
    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * Takes views that are already located and stores them in final fields. _localFieldCount goes
     * to ViewDataBinding.
     */
    protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyMessage, CoordinatorLayout mainContent, RecyclerView myRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMessage = emptyMessage;
        this.mainContent = mainContent;
        this.myRecyclerView = myRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RecyclerView myRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the common entry point. It fills in the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the library layout into parent, attaching it only when attachToParent is true.
        return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller adds the returned root.
        return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
    }
    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_library for the cast of bind's result to hold.
        return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
    }
}
