package uk.co.welsarex.view.adapters.assignments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.dao.Book;

//the header of a book card
public class MyHeaderRow {
    //book whose assignments are listed under this header
    Book book;
    //interface used to listen to certain events (clicking sync button)
    private AssignmentsTabInterface mListener;

    /**
     * book must not be null, since its name is read immediately.
     */
    public MyHeaderRow(Book book, AssignmentsTabInterface listener)
    {
        // bookTitle is declared at the bottom of the class but is initialised before the
        // constructor body runs, so it is non-null here.
        bookTitle.setValue(book.getName());
        this.book = book;
        mListener = listener;
    }

    public MutableLiveData<String> getBookTitle()
    {
        return this.bookTitle;
    }
    //when sync button clicked
    public void SyncProgress(View view)
    {
        // The sync starts first, and then the button spins around its centre.
        mListener.onClickSyncBookProgress(book.getBookid());
        Animation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The spin repeats forever; nothing in this class stops it.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(600);
        //infinite rotation of sync button
        view.startAnimation(rotate);
    }

    MutableLiveData<String> bookTitle = new MutableLiveData<>();
}
