/*
 * Row model for one bookmark in the right drawer. It exposes the title as LiveData and forwards
 * edit, delete and select clicks to the epub drawer listener. On select, the bookmarks adapter
 * turns the row's position into a fragment id.
 */
package uk.co.welsarex.models.bookViewDrawers;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.Interfaces.EpubDrawerListener;
import uk.co.welsarex.models.dao.Bookmark;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;

public class BookmarkRow {
    private MutableLiveData<String> title = new MutableLiveData<>();
    private int position;
    private Bookmark bookmark;

    private EpubDrawerListener mListener;

    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    public BookmarkRow(RightDrawerPagerAdapter rightDrawerPagerAdapter, Bookmark bookmark, int pos, EpubDrawerListener listener){
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        position = pos;
        this.bookmark = bookmark;
        mListener = listener;
        title.setValue(bookmark.getTitle());
    }

    public void onClickEdit(){
        // Edit passes the title and idref, while delete passes the whole Bookmark.
        mListener.onClickEditBookmark(bookmark.getTitle(), bookmark.getIdref());
    }

    public void onClickDelete(){
        mListener.onClickDeleteBookmark(bookmark);
    }

    public void onBookmarkSelect(){
        int id = rightDrawerPagerAdapter.getBookmarksAdapter().getFragmentFromScrollPosition(position);
        mListener.onClickBookmarkTitle(id);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

}
