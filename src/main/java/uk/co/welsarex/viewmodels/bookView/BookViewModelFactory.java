/*
 * Creates the view model for a book screen, choosing the concrete class from a type string and
 * giving each one the application and the intent that opened the book.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import uk.co.welsarex.WelsaRexApplication;

public class BookViewModelFactory implements ViewModelProvider.Factory {

    private WelsaRexApplication mApplication;
    private Intent bookIntent;
    private String typeOfChildClass;

    public BookViewModelFactory(WelsaRexApplication application, Intent bookIntent, String typeOfChildClass) {
        this.mApplication = application;
        this.bookIntent = bookIntent;
        this.typeOfChildClass = typeOfChildClass;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only typeOfChildClass decides the class; modelClass is not consulted and the cast is
        // unchecked. A string not listed here, such as "epub", gets EpubViewModel, and a null
        // string makes the switch throw NullPointerException.
        switch (typeOfChildClass) {
            case "digipub":
                return (T) new DigipubViewModel(mApplication, bookIntent);
            case "digipub2":
                return (T) new Digipub2ViewModel(mApplication, bookIntent);
            case "pdf":
                return (T) new PdfViewModel(mApplication, bookIntent);
            case "html5":
                return (T) new Html5ViewModel(mApplication, bookIntent);
            default:
                return (T) new EpubViewModel(mApplication, bookIntent);
        }
    }
}
