/*
 * Lets ViewModelProvider build BookCardViewModel, whose constructor needs a MainViewModel and a
 * Book besides the application. It stores the three values and passes them to that constructor.
 */
package uk.co.welsarex.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.Book;

public class BookCardViewModelFactory implements ViewModelProvider.Factory {

    private WelsaRexApplication mApplication;
    private MainViewModel mainViewModel;
    private Book book;

    /**
     * Creates a new factory for BookCardViewModel instances.
     *
     * @param application Input application
     * @param mainViewModel MainViewModel
     * @param book Book
     */
    public BookCardViewModelFactory(WelsaRexApplication application, MainViewModel mainViewModel, Book book) {
        this.mApplication = application;
        this.mainViewModel = mainViewModel;
        this.book = book;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted. Each call builds a new BookCardViewModel from the same
        // three stored values.
        return (T) new BookCardViewModel(mApplication, mainViewModel, book);
    }
}
