/*
 * Opens an HTML5 book from its folder's index page, adding nothing to the shared book view model
 * but that path.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.app.Application;
import android.content.Intent;

import uk.co.welsarex.utilities.ConstantStrings;

public class Html5ViewModel extends ParentBookViewModel {

    private static final String TAG = "Html5ViewModel";

    Html5ViewModel(Application application, Intent intent) {
        super(application, intent);
        completePath = bookFolder + ConstantStrings.INDEX_PAGE;
    }
}
