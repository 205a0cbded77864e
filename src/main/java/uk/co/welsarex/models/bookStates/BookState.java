/*
 * Holds one LiveData flag for each control of a book's row and a progress value, so views can
 * observe them through the getters. Each state method, from setUnavailable to setUnzipping, sets
 * all ten Boolean flags together to show one state of the book. Some of them also reset the
 * progress value, and the others leave it as it was. setValue is used throughout, which LiveData
 * allows only on the main thread. The static setProgressState turns a progress value into a
 * ProgressBar mode, with -1 meaning indeterminate.
 */
package uk.co.welsarex.models.bookStates;

import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.utilities.Log;

public class BookState {

    private static final String TAG = "BookState";
    /**
     * Used for its name in log lines and, in setCompleted, for its local and server versions; it
     * must not be null when a state method runs.
     */
    private Book currentBook;

    /**
     * Set to 0 to reset and to -1 for an indeterminate bar, as setProgressState reads it; it holds
     * no value until it is first set.
     */
    private MutableLiveData<Integer> progressPercentage = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressCircle = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookDownload = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookDelete = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookWrite = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookWriteDisabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookStop = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookStopLocal = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookUpdate = new MutableLiveData<>();
    private MutableLiveData<Boolean> downloadFrame = new MutableLiveData<>();
    private MutableLiveData<Boolean> horizontalBar = new MutableLiveData<>();



    public BookState(Book currentBook) {
        this.currentBook = currentBook;
    }


    /**
     * Book not on the device: only the download control and the horizontal bar are shown, writing
     * is shown as disabled, and progress resets to 0.
     */
    void setUnavailable() {
        Log.d(TAG, currentBook.getName() + " in UnavailableState");
        progressCircle.setValue(false);
        downloadFrame.setValue(false);
        bookDownload.setValue(true);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStop.setValue(false);
        bookStopLocal.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        setProgressPercentage(0);
        horizontalBar.setValue(true);
    }

    /**
     * Server download running: the download frame and the stop control are shown, the horizontal
     * bar is hidden, and progress restarts at 0.
     */
    void setDownloading() {
        Log.d(TAG, currentBook.getName() + " in DownloadingState");
        progressCircle.setValue(false);
        downloadFrame.setValue(true);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookStopLocal.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStop.setValue(true);
        bookStopLocal.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(false);
        setProgressPercentage(0);
    }

    /**
     * Same flags as setDownloading, except that bookStopLocal is true and bookStop is false.
     */
    void setDownloadingLocal() {
        Log.d(TAG, currentBook.getName() + " in DownloadingState");
        progressCircle.setValue(false);
        downloadFrame.setValue(true);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStopLocal.setValue(true);
        bookStop.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(false);
        setProgressPercentage(0);
    }

    /**
     * Request in flight before any bytes arrive: spinner and frame are shown with no stop control,
     * and -1 makes setProgressState show an indeterminate bar.
     */
    void setRequesting() {
        Log.d(TAG, currentBook.getName() + " in RequestState");
        progressCircle.setValue(true);
        downloadFrame.setValue(true);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStop.setValue(false);
        bookUpdate.setValue(false);
        bookStopLocal.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(false);
        setProgressPercentage(-1);
    }

    void setCompleted() {
        Log.d(TAG, currentBook.getName() + " in CompletedState");
        progressCircle.setValue(false);
        downloadFrame.setValue(false);
        bookDownload.setValue(false);
        bookWrite.setValue(true);
        bookStopLocal.setValue(false);
        bookWriteDisabled.setValue(false);
        bookStop.setValue(false);

        // Update is offered only when a local version exists and differs from the server version.
        // For example, "2" against "3" shows update and hides delete. A null local version, or
        // equal values, shows delete instead. A non-null local version with a null server version
        // counts as different.
        if (currentBook.getVersion() != null && !currentBook.getVersion().equals(currentBook.getServerVersion())) {
            bookUpdate.setValue(true);
            bookDelete.setValue(false);
        } else {
            bookUpdate.setValue(false);
            bookDelete.setValue(true);
        }
        horizontalBar.setValue(true);
    }

    /**
     * Spinner only, with every control hidden; progressPercentage keeps its previous value.
     */
    void setDeleting() {
        Log.d(TAG, currentBook.getName() + " in DeletingState");
        progressCircle.setValue(true);
        downloadFrame.setValue(false);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStop.setValue(false);
        bookStopLocal.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(true);
    }

    /**
     * Queued: no spinner, and the stop control is the only action shown; progress is not reset.
     */
    void setWaiting() {
        Log.d(TAG, currentBook.getName() + " in WaitingState");
        progressCircle.setValue(false);
        downloadFrame.setValue(false);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStopLocal.setValue(false);
        bookStop.setValue(true);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(true);
    }

    /**
     * Differs from setWaiting by showing the spinner and no stop control at all.
     */
    void setWaitingLocal() {
        Log.d(TAG, currentBook.getName() + " in WaitingState");
        progressCircle.setValue(true);
        downloadFrame.setValue(false);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStopLocal.setValue(false);
        bookStop.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(true);
    }

    /**
     * Same flags as setDeleting; progress keeps its last value.
     */
    void setUnzipping() {
        Log.d(TAG, currentBook.getName() + " in UnzippingState");
        progressCircle.setValue(true);
        downloadFrame.setValue(false);
        bookDownload.setValue(false);
        bookWrite.setValue(false);
        bookWriteDisabled.setValue(true);
        bookStopLocal.setValue(false);
        bookStop.setValue(false);
        bookUpdate.setValue(false);
        bookDelete.setValue(false);
        horizontalBar.setValue(true);
    }

    /**
     * Any value other than -1 gives a determinate bar at that value, so 40 sets progress 40; -1
     * switches to indeterminate and leaves the old progress unchanged.
     */
    public static void setProgressState(ProgressBar progress, int status) {
        if (status != -1) {
            progress.setIndeterminate(false);
            progress.setProgress(status);
        } else {
            progress.setIndeterminate(true);
        }
    }

    public MutableLiveData<Integer> getProgressPercentage() {
        return progressPercentage;
    }

    void setProgressPercentage(int progressPercentage) {
        this.progressPercentage.setValue(progressPercentage);
    }

    /**
     * The getters return the LiveData objects themselves, so every holder sees each later state
     * change.
     */
    public MutableLiveData<Boolean> getBookDownload() {
        return bookDownload;
    }

    public MutableLiveData<Boolean> getBookDelete() {
        return bookDelete;
    }

    public MutableLiveData<Boolean> getBookWrite() {
        return bookWrite;
    }

    public MutableLiveData<Boolean> getBookWriteDisabled() {
        return bookWriteDisabled;
    }

    public MutableLiveData<Boolean> getBookStop() {
        return bookStop;
    }

    public MutableLiveData<Boolean> getBookStopLocal() {
        return bookStopLocal;
    }

    public MutableLiveData<Boolean> getBookUpdate() {
        return bookUpdate;
    }

    public MutableLiveData<Boolean> getDownloadFrame() {
        return downloadFrame;
    }

    public MutableLiveData<Boolean> getHorizontalBar() {
        return horizontalBar;
    }

    public MutableLiveData<Boolean> getProgressCircle() {
        return progressCircle;
    }
}
