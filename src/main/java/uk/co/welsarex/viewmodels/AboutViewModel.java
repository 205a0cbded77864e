package uk.co.welsarex.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.welsarex.models.apiv3.observables.AboutObservable;
import uk.co.welsarex.utilities.FirebaseUtils;

/**
 * Loads a book's about text and exposes it along with its load state. The state holds
 * ABOUT_LOADING, then either ABOUT_COMPLETED or the error's message.
 */
public class AboutViewModel extends AndroidViewModel {
    private final static String TAG = "AboutViewModel";
    // about state value while the about text is loading
    public static final String ABOUT_LOADING = "LOADING";
    // about state value once the about text has been loaded
    public static final String ABOUT_COMPLETED = "COMPLETED";

    private final CompositeDisposable disposables = new CompositeDisposable();

    // the application context
    private Application application;

    // mutable live data string to indicate progress
    private MutableLiveData<String> aboutState = new MutableLiveData<>();
    // mutable live data string holding the about text
    private MutableLiveData<String> aboutText = new MutableLiveData<>();

    //________________________________________________________________________________________

    /**
     * Constructor for this viewmodel
     *
     * @param application the application context
     */
    public AboutViewModel(Application application) {
        super(application);

        // set the application context
        this.application = application;
    }

    @Override
    protected void onCleared() {
        // Disposing the subscription stops callbacks from reaching LiveData after the view model
        // is gone.
        disposables.clear();
    }

    //________________________________________________________________________________________
    // GETTERS - SETTERS - OBSERVABLES

    /**
     * Observable getter for the about text
     *
     * @return the observable
     */
    public LiveData<String> getAboutText() {
        return aboutText;
    }

    /**
     * Observable getter for the about state
     *
     * @return the observable
     */
    public LiveData<String> getAboutState() {
        return aboutState;
    }

    /**
     * Setter for retrieving the about text of a book.
     *
     * @param aboutUrl String
     */
    public void setAboutTargetUrl(String aboutUrl) {
        // Each call adds a new subscription without removing earlier ones, so repeated calls can
        // post text more than once.
        AboutObservable aboutObservable = new AboutObservable(application, aboutUrl);
        // setup disposable - handles retrieving about text for a book
        addAboutDisposable(aboutObservable.getAboutObservable());
    }

    /**
     * Shows that there was an error in retrieving about text
     *
     * @param error Throwable
     */
    private void onAboutError(Throwable error) {
        // error stack trace
        error.printStackTrace();

        // firebase error logging
        FirebaseUtils.logNonFatalError(error);

        // post error to the about state
        aboutState.setValue(error.getMessage());
    }

    // ------------------------------------------------------------------------------------
    // Methods for handling http responses

    /**
     * Handles the about text http response string.
     *
     * PRECONDITIONS:  Given response is not null
     *
     * @param resp String
     */
    private void onAboutReceived(String resp) {

        // this is the response string
        String aboutAsHTML = resp;

        // we must do some parsing here
        aboutAsHTML = aboutAsHTML.replace("\\n", "");
        // These remove literal backslash escape sequences (a backslash followed by n, r or t) left
        // in the response text, not real control characters. Escaped quotes are turned back into
        // plain quotes.
        aboutAsHTML = aboutAsHTML.replace("\\r", "");
        aboutAsHTML = aboutAsHTML.replace("\\t", "");
        aboutAsHTML = aboutAsHTML.replace("\\\"", "\"");

        // remove the contents of the first style tag
        Pattern MY_PATTERN = Pattern.compile(
                Pattern.quote("<style>") + "(.*?)" + Pattern.quote("</style>"));
        // Without the DOTALL flag, '.' does not match newlines, so only a style block on a single
        // line is matched. The replace then removes every occurrence of that content anywhere in
        // the text, not just inside the tag.
        Matcher m = MY_PATTERN.matcher(aboutAsHTML);
        if (m.find()) {
            aboutAsHTML = aboutAsHTML.replace(m.group(1), "");
        }

        // now remove the quotes around html - replace
        if (aboutAsHTML.startsWith("\uFEFF")) {
            // A leading byte-order mark is stripped first, so that the quote check below can see a
            // leading quote.
            aboutAsHTML = aboutAsHTML.substring(1);
        }
        // we have a LEADING " char
        if (aboutAsHTML.startsWith("\"")) {
            aboutAsHTML = aboutAsHTML.substring(1);
        }
        // remove the last " char if it is near the end
        int d = aboutAsHTML.lastIndexOf("\"");
        // The last quote is removed only if it sits within the final three characters. For
        // example, with length 10, d must be 7 or more. When there is no quote, d is -1, so the
        // check also fails for strings of length 3 or more. For shorter strings it passes, and
        // substring(0, -1) would throw.
        if (d > aboutAsHTML.length() - 4) {
            aboutAsHTML = aboutAsHTML.substring(0, d) + aboutAsHTML.substring(d  + 1);
        }

        // post the about text to the observable
        aboutText.setValue(aboutAsHTML);
    }

    //________________________________________________________________________________________
    // GENERIC METHODS FOR DISPOSABLES

    /**
     *
     * Adds and subscribes the about text observable - just emits a response string
     * then we process the string for when we set the text
     *
     * PRECONDITIONS:  Given observable is not null
     *
     * @param observable Observable<String> that gets results from app or network
     */
    private void addAboutDisposable(Observable<String> observable) {
        // The loading state is set on subscription, before any value is emitted. onAboutReceived
        // relies on resp being non-null.
        disposables.add(observable
                .doOnSubscribe(disposable -> aboutState.setValue(ABOUT_LOADING))
                .subscribe(
                        resp -> onAboutReceived(resp),
                        error -> onAboutError(error),
                        () -> aboutState.setValue(ABOUT_COMPLETED))
        );
    }
}
