/*
 * Lists bookmarks in the drawer, one row per bookmark in list order. Each one is registered with
 * the spine index of its idref, so the parent can map rows to pages and back. getView reuses a
 * tagged holder and binds a fresh BookmarkRow, and refreshList replaces the list and rebuilds it
 * from empty.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.DrawerRowBookmarksBinding;
import uk.co.welsarex.models.Interfaces.EpubDrawerListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.bookViewDrawers.BookmarkRow;
import uk.co.welsarex.models.dao.Bookmark;

public class BookBookmarksAdapter extends ParentAdapter {

    private static final String TAG = "BookBookmarksAdapter";

    private OpfAttributes attributes;
    private EpubDrawerListener mListener;
    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    private List<Bookmark> bookmarks;

    BookBookmarksAdapter(final OpfAttributes attributes, ArrayList<Bookmark> bookmarks, RightDrawerPagerAdapter rightDrawerPagerAdapter, final EpubDrawerListener mListener) {

        this.attributes = attributes;
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        this.mListener = mListener;

        this.bookmarks = bookmarks;

        addBookmarks();

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        final ViewHolder holder;

        if (v == null) {

            DrawerRowBookmarksBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.drawer_row_bookmarks, parent, false);
            holder = new ViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }

        // The cast holds because addBookmarks only ever adds Bookmark objects.
        Bookmark bookmark = (Bookmark) mData.get(position);

        holder.binding.setBookmarkRow(new BookmarkRow(rightDrawerPagerAdapter, bookmark, position, mListener));
        holder.binding.setLifecycleOwner((LifecycleOwner)parent.getContext());

        return holder.view;
    }

    private void addBookmarks(){

        for (Bookmark bookmark : bookmarks){
            // indexOf gives -1 for an idref not in the spine. When two bookmarks share a page, the
            // page-to-row map keeps only the later row.
            addItem(bookmark, attributes.spine.indexOf(bookmark.getIdref()));
        }

        notifyDataSetChanged();
    }

    /**
     * clearAll resets the rows, the maps and the counter first, so the new bookmarks start at
     * scroll position zero.
     */
    void refreshList(List<Bookmark> bookmarks){
        this.bookmarks = bookmarks;
        clearAll();
        addBookmarks();
        notifyDataSetChanged();
    }

    /**
     * View holder type, stored as layout tags
     */
    static class ViewHolder {
        private View view;
        private DrawerRowBookmarksBinding binding;

        ViewHolder(DrawerRowBookmarksBinding binding){
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
