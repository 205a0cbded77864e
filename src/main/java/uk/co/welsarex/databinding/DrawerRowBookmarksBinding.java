/*
 * Declares the typed handle for a bookmark drawer row: the delete and edit buttons, the text view
 * showing the bookmark, and the BookmarkRow model field. Static helpers inflate a new
 * drawer_row_bookmarks layout or bind an existing view, and the concrete subclass implements
 * setBookmarkRow.
 */
package uk.co.welsarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import uk.co.welsarex.R;

public abstract class DrawerRowBookmarksBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton delete;
    @NonNull
    public final android.widget.ImageButton edit;
    @NonNull
    public final android.widget.TextView moduleAndActivity;
    @Bindable
    protected uk.co.welsarex.models.bookViewDrawers.BookmarkRow mBookmarkRow;

    protected DrawerRowBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton delete
        , android.widget.ImageButton edit
        , android.widget.TextView moduleAndActivity
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.edit = edit;
        this.moduleAndActivity = moduleAndActivity;
    }
    public abstract void setBookmarkRow(@Nullable uk.co.welsarex.models.bookViewDrawers.BookmarkRow bookmarkRow);
    @Nullable
    public uk.co.welsarex.models.bookViewDrawers.BookmarkRow getBookmarkRow() {
        return mBookmarkRow;
    }
    @NonNull
    public static DrawerRowBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default DataBindingComponent; the deprecated overloads take an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root provides layout params, and the row view is added to
        // root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<DrawerRowBookmarksBinding>inflateInternal(inflater, R.layout.drawer_row_bookmarks, root, attachToRoot, component);
    }
    @NonNull
    public static DrawerRowBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DrawerRowBookmarksBinding>inflateInternal(inflater, R.layout.drawer_row_bookmarks, null, false, component);
    }
    @NonNull
    public static DrawerRowBookmarksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerRowBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base return type; view is expected to be the root of a
        // drawer_row_bookmarks layout.
        return (DrawerRowBookmarksBinding)bind(component, view, R.layout.drawer_row_bookmarks);
    }
}
