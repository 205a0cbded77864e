/*
 * Declares the typed handle for a contents drawer row: a single text view and the ContentsRow
 * model. Static helpers inflate a new drawer_row_contents layout or bind an existing view, and the
 * concrete subclass implements setContentsRow.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import uk.co.welsarex.R;

public abstract class DrawerRowContentsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;
    /**
     * getContentsRow returns whatever was last stored here, or null before any set.
     */
    @Bindable
    protected uk.co.welsarex.models.bookViewDrawers.ContentsRow mContentsRow;

    protected DrawerRowContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setContentsRow(@Nullable uk.co.welsarex.models.bookViewDrawers.ContentsRow contentsRow);
    @Nullable
    public uk.co.welsarex.models.bookViewDrawers.ContentsRow getContentsRow() {
        return mContentsRow;
    }
    @NonNull
    public static DrawerRowContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent. root provides layout params and becomes the
        // parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DrawerRowContentsBinding>inflateInternal(inflater, R.layout.drawer_row_contents, root, attachToRoot, component);
    }
    @NonNull
    public static DrawerRowContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and without parent layout params.
        return androidx.databinding.ViewDataBinding.<DrawerRowContentsBinding>inflateInternal(inflater, R.layout.drawer_row_contents, null, false, component);
    }
    @NonNull
    public static DrawerRowContentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowContentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing view laid out from drawer_row_contents; the cast
        // narrows the base return type.
        return (DrawerRowContentsBinding)bind(component, view, R.layout.drawer_row_contents);
    }
}
