/*
 * Row model for one table-of-contents entry in the right drawer. It holds the title as LiveData
 * and, when the row is selected, asks the contents adapter for the fragment id at its scroll
 * position and passes it to the listener.
 */
package uk.co.welsarex.models.bookViewDrawers;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;

public class ContentsRow {
    private MutableLiveData<String> title = new MutableLiveData<>();
    private int position;

    private RightDrawerPagerAdapter rightDrawerPagerAdapter;
    private BookRightDrawerListener mListener;

    public ContentsRow(RightDrawerPagerAdapter rightDrawerPagerAdapter, String title, int pos, BookRightDrawerListener listener){
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        this.title.setValue(title);
        position = pos;
        mListener = listener;
    }

    public MutableLiveData<String> getTitle(){
        return title;
    }

    public void onContentSelect(){
        int id = rightDrawerPagerAdapter.getContentsAdapter().getFragmentFromScrollPosition(position);
        mListener.onClickContentsTitle(id);
    }
}
