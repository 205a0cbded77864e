package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.os.StatFs;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.observables.BookRequestObservable;
import uk.co.welsarex.models.apiv3.responses.BookRequestResponse;
import uk.co.welsarex.models.bookStates.BookStateManager;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.observables.DeleteBookObservable;
import uk.co.welsarex.models.observables.IntegrityCheckException;
import uk.co.welsarex.models.observables.UnzipBookObservable;
import uk.co.welsarex.services.DownloadPackageService;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;

/**
 * Per-book view model that drives unzip, delete and request work from the download state string.
 * It reports its errors through the owning MainViewModel.
 */
public class BookCardViewModel extends AndroidViewModel {

    private static final String TAG = "BookCardViewModel";

    // current book
    private Book currentBook;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private Application application;

    private boolean shouldInit;
    private boolean isUnzipping;
    private boolean isRequestingBook;
    private boolean isDeleting;
    private BookStateManager bookStateManager;

    /* The owning MainViewModel */
    private MainViewModel mainViewModel;

    //________________________________________________________________________________________

    /**
     * Private constructor - not complete
     *
     * @param application WelsaRexApplication
     */
    private BookCardViewModel(WelsaRexApplication application) {
        super(application);
    }

    /**
     * Constructor for this viewmodel
     *
     * @param application WelsaRexApplication
     * @param mainViewModel MainViewModel
     * @param currentBook Book
     */
    BookCardViewModel(WelsaRexApplication application, MainViewModel mainViewModel, Book currentBook) {
        // The order matters here. bookStateManager has to exist before init, because init reads
        // the download state through it.
        this(application);

        // init the currentBook
        this.currentBook = currentBook;
        this.mainViewModel = mainViewModel;
        this.application = application;

        // note that currentBook is required here so that the bookStateManager can access the
        // bookid and appid
        bookStateManager = new BookStateManager(application, currentBook, mainViewModel, this);

        // init the viewmodel and book
        init(currentBook);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    //________________________________________________________________________________________

    /**
     * Initialise this view model - this must be called when getting this instance of the vm
     * otherwise the book is never init (not good)
     *
     * This gets the download state of the current book
     *
     * @param currentBook Book
     */
    public void init(Book currentBook) {

        // init the currentBook
        this.currentBook = currentBook;

        // get the book's download state
        setDownloadState(bookStateManager.getBookDownloadState());

        shouldInit = false;
    }

    /**
     * Sets the download state of the book - using the book state manager.
     *
     * Handles this in the viewModel - this is where each state is handled by a specific method
     *
     * @param downloadState String
     */
    public void setDownloadState(String downloadState) {
        // downloadState must not be null: it is used in the log and the switch on a null string
        // throws.
        Log.d(TAG, currentBook.getName() + " state = " + downloadState);

        // set the state
        bookStateManager.setBookState(downloadState);

        // handle the valid states
        switch (downloadState) {
            // Only these three states start work. Any other state is only recorded on
            // bookStateManager.
            case "UNZIPPING":
                // init unzip process
                addUnzipBookObservable(getUnzipBookObservable());
                break;
            case "DELETING":
                addDeleteBookObservable(getDeleteBookObservable());
                break;
            case "BOOK_REQUEST":
                // handle the event
                addRequestBookObservable(getRequestBookObservable());
                break;
        }
    }

    //________________________________________________________________________________________
    // GETTERS - SETTERS - OBSERVABLES

    /**
     * Creates a new UnzipBookObservable and returns the observable from this instance.
     *
     * PRECONDITIONS:  NONE
     *
     * @return Observable<Boolean>
     */
    private Observable<Boolean> getUnzipBookObservable() {

        // setup the path for unzipping
        String zipFilePath = ConstantStrings.EPUBS_FOLDER_PATH +
                File.separator + currentBook.getPath() + ".zip";

        // get UnzipBookObservable
        UnzipBookObservable obj = new UnzipBookObservable(zipFilePath, currentBook.getChecksum());

        // return the unzip observable which unzips the book
        return obj.getUnzipBookObservable();
    }

    /**
     * Creates and returns the delete book observable
     *
     * @return Observable<Boolean>
     */
    private Observable<Boolean> getDeleteBookObservable() {

        // setup bookFolderPath
        String bookFolderPath = ConstantStrings.EPUBS_FOLDER_PATH +
                File.separator + currentBook.getPath();

        // create the delete book observable
        DeleteBookObservable obj = new DeleteBookObservable(
                application, bookFolderPath, currentBook.getAppid());

        // return the delete book observable
        return obj.getDeleteBookObservable();
    }

    /**
     * Creates and returns the request book observable
     *
     * @return Observable<BookRequestResponse>
     */
    private Observable<BookRequestResponse> getRequestBookObservable() {
        // create the request book observable
        BookRequestObservable obj = new BookRequestObservable(
                application, currentBook.getAppid());

        // return the book request observable
        return obj.getBookRequestObservable();
    }

    //________________________________________________________________________________________
    // GENERIC METHODS FOR DISPOSABLES

    /**
     * Add unzip book observable
     *
     * @param observable Observable<Boolean>
     */
    private void addUnzipBookObservable(Observable<Boolean> observable) {

        // doOnTerminate resets the flag on both completion and error. Completion moves the book to
        // COMPLETED, and a failure moves it to DELETING through unzippingFailed.
        disposables.add(
                observable

                        .doOnSubscribe(disposable -> {
                            isUnzipping = true;
                        })
                        .doOnTerminate(() -> isUnzipping = false)
                        .subscribe(
                                accept -> isUnzipping = false,
                                error -> unzippingFailed(error),
                                () -> setDownloadState("COMPLETED"))
        );
    }

    /**
     * Add delete book observable
     *
     * @param observable Observable<Boolean>
     */
    private void addDeleteBookObservable(Observable<Boolean> observable) {

        // Deletion has no completion handler. The book reaches UNAVAILABLE only when a value is
        // emitted, or through the error path.
        disposables.add(
                observable

                        .doOnSubscribe(disposable -> {
                            isDeleting = true;
                        })
                        .doOnTerminate(() -> isDeleting = false)
                        .subscribe(
                                accept -> setDownloadState("UNAVAILABLE"),
                                error -> onDeleteBookFailed())
        );
    }

    /**
     * Add request book observable
     *
     * @param observable Observable<BookRequestResponse>
     */
    private void addRequestBookObservable(Observable<BookRequestResponse> observable) {

        disposables.add(
                observable

                        .doOnSubscribe(disposable -> {
                            isRequestingBook = true;
                        })
                        .doOnTerminate(() -> isRequestingBook = false)
                        .subscribe(
                                accept -> onBookRequestResponse(accept),
                                error -> onBookRequestFail(error))
        );
    }

    //________________________________________________________________________________________
    // LOGIC METHODS

    /**
     * Method for when we fail to delete the book, we just set the state
     * down to UNAVAILABLE from error
     */
    private void onDeleteBookFailed() {
        // clear the book entry's values in the database
        BookHelper.updateBooksByAppId(application, null,
                currentBook.getAppid(), null, null, null);

        setErrorMessageToDisplay(new Throwable(
                application.getString(R.string.book_delete_error)));

        // firebase log event
        FirebaseUtils.logNonFatalError(new Throwable(
                application.getString(R.string.book_delete_error)));

        // set to unavailable
        setDownloadState("UNAVAILABLE");
    }

    /**
     * Handles the response we get when requesting a new book
     *
     * @param bookRequestResponse BookRequestResponse
     */
    private void onBookRequestResponse(BookRequestResponse bookRequestResponse) {
        // A response without downloadbook, or a failure to create the folder, fails the request.
        HashMap<String, Object> bookTokenResponse = bookRequestResponse.downloadbook;

        if (bookTokenResponse != null) {

            // The cast fails at runtime if filesize is missing (NullPointerException) or is not
            // boxed as a Long (ClassCastException).
            long zipFileSize = (long) bookTokenResponse.get("filesize");

            // CREATE EPUBS FOLDER
            File externalExpressFolder = ExternalStorageUtils
                    .createExternalDir(ConstantStrings.EPUBS_FOLDER_PATH);

            // check that we have created filepath succesfully
            if (externalExpressFolder != null) {
                StatFs externalStats = new StatFs(ConstantStrings.EPUBS_FOLDER_PATH);
                long remainingMemory = externalStats.getAvailableBytes();

                // check that we have three times the zip size available
                if (remainingMemory < 3 * zipFileSize) {

                    bookStateManager.bookRequestFailed(new Throwable(application.getResources()
                            .getString(R.string.not_enough_memory)));

                    // for debuggery
                    Log.d(TAG, remainingMemory + " < 2.5 * " + zipFileSize);

                    return;
                }

                //
                // else we can download the zip file
                //

                // update this book entry's versionValue and IV
                // with the new versionValue and IV
                BookHelper.updateBooksByAppId(application, currentBook.getAppid(),
                        (String) bookTokenResponse.get("iv"),
                        (String) bookTokenResponse.get("version"));

                // set our url to check for stuff in bookStateManager
                String targetUrl = (String) bookTokenResponse.get("url");

                // set the vars on the bookStateManager
                bookStateManager.setDownloadUrl(targetUrl);
                bookStateManager.setZipFileSize(
                        (long) bookTokenResponse.get("filesize"));

                bookStateManager.bookRequestFinished(bookTokenResponse);
            } else {
                bookStateManager.bookRequestFailed(new Throwable(application.getString(R.string.generic_error)));
            }
        } else {
            bookStateManager.bookRequestFailed(new Throwable(application.getString(R.string.generic_error)));
        }
    }

    /**
     * handles the fail method for request book observable
     *
     * @param error Throwable
     */
    private void onBookRequestFail(Throwable error) {
        // firebase error logging
        FirebaseUtils.logNonFatalError(error);

        bookStateManager.bookRequestFailed(error);
        error.printStackTrace();
    }

    //________________________________________________________________________________________
    /**
     * handles the fail method for the unzipObservable
     *
     * @param error Throwable
     */
    private void unzippingFailed(Throwable error) {
        // show error dialog
        if (error instanceof IntegrityCheckException) {
            // firebase error log
            FirebaseUtils.logNonFatalError(error);

            setErrorMessageToDisplay(new Throwable(
                    currentBook.getName() + " : " +
                            application.getString(R.string.files_corrupted)));
        } else {
            setErrorMessageToDisplay(new Throwable(
                    currentBook.getName() + " : " +
                            application.getString(R.string.unzip_error)));
        }

        // delete the corrupted files
        setDownloadState("DELETING");
    }

    //________________________________________________________________________________________
    // CLICK LISTENERS

    /**
     * This will use the MainViewModel to observe this click.
     */
    public void onClickOpenBook() {
        // expired books cannot be opened
        if (BookHelper.bookHasExpired(currentBook)) {
            setErrorMessageToDisplay(new Throwable(
                    application.getString(R.string.expired_book_message)));
        } else {
            mainViewModel.setOpenBookClicked(this, currentBook.getBookid());
        }
    }

    /**
     * Stops download for book - if it is not the book being downloaded it is removed from the
     * queue and set to unavailable
     */
    public void onClickStopDownload() {
        // stop the running download if it is this book
        if (DownloadPackageService.isDownloadingSpecificBook(currentBook.getAppid())) {
            // Setting this flag asks the running service download to stop. A book that is only
            // queued is taken out of the queue instead.
            DownloadPackageService.shouldContinue = false;
        } else {
            bookStateManager.removeFromQueue();
            bookStateManager.setBookState("UNAVAILABLE");
        }
    }

    /**
     * cancels the local download
     */
    public void onClickStopDownloadLocal() {
        bookStateManager.getBonjourFileReceiver().cancelDownload();
    }

    /**
     * Deletes the current book - sends a delete warning message to the main viewmodel
     */
    public void onClickDelete() {
        mainViewModel.setDeleteWarningMessage(
                application.getString(R.string.delete_book), this);
    }

    /**
     * This will use the MainViewModel to observe this click.
     */
    public void onClickShowProgress() {
        mainViewModel.setShowProgressClicked(currentBook.getBookid());
    }

    /**
     * This will use the MainViewModel to observe this click.
     */
    public void onClickDownload() {
        mainViewModel.onClickDownloadBook(this);
    }

    /**
     * Starts the book update process - the book is added to the queue
     */
    public void onClickBookUpdate() {
        // add to the queue straight away
        bookStateManager.addToQueue();
    }

    /**
     * User has pressed positive button
     */
    public void deleteClickPositive() {
        // This deletes the book's files through the same path that an unzip failure uses.
        setDownloadState("DELETING");
    }

    //________________________________________________________________________________________

    /**
     * Sets the error message to display via the main viewmodel.
     *
     * @param throwable Throwable whose message we want to show in the dialog
     */
    public void setErrorMessageToDisplay(Throwable throwable) {
       mainViewModel.setErrorMessage(throwable);
    }

    //________________________________________________________________________________________
    // GETTERS

    /**
     * Getter for shouldInit
     *
     * @return boolean - shouldInit
     */
    public boolean getShouldInit() {
        return shouldInit;
    }

    /**
     * Getter for isUnzipping
     *
     * @return boolean
     */
    public boolean isUnzipping() {
        return isUnzipping;
    }

    /**
     * Getter for isRequestingBook
     *
     * @return boolean
     */
    public boolean isRequestingBook() {
        return isRequestingBook;
    }

    /**
     * Getter for isDeleting
     *
     * @return boolean
     */
    public boolean isDeleting() {
        return isDeleting;
    }

    /**
     * Gets the bookStateManager for this item
     *
     * @return BookStateManager
     */
    public BookStateManager getBookStateManager() {
        return bookStateManager;
    }
}
