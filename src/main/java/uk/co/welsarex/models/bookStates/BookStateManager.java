/*
 * Tracks one book's download lifecycle and serves as the listener that the download receiver and
 * the book request flow call back into. getBookDownloadState derives a state string from
 * view-model flags, storage checks and the download queue, and setBookState applies that string to
 * the BookState object, starting the download for DOWNLOADING. The queue in MainViewModel is
 * shared with the other managers: addToQueue appends this book's id, and findNextDownload asks the
 * manager at the head of the queue to move from WAITING to BOOK_REQUEST. setDownloadUrl and
 * setZipFileSize must be called before bookRequestFinished and startBookDownload, which read those
 * fields.
 */
package uk.co.welsarex.models.bookStates;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.receiver.BonjourFileReceiver;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.receivers.DownloadPackageServiceReceiver;
import uk.co.welsarex.services.DownloadPackageService;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.viewmodels.BookCardViewModel;
import uk.co.welsarex.viewmodels.MainViewModel;

public class BookStateManager implements BookDownloadStateListener {
    private final static String TAG = "BookStateManager";
    private Context appContext;
    private Book currentBook;
    private BookState currentState;
    private BookCardViewModel bookCardViewModel;
    private MainViewModel mainViewModel;
    /**
     * Receiver registered by startBookDownload; the finish, cancel and fail callbacks unregister
     * it.
     */
    private DownloadPackageServiceReceiver mReceiver;
    private long bookID;
    private String appID;
    /**
     * Last string passed to setBookState; startNextDownload compares it with WAITING.
     */
    private String state;

    /**
     * Both fields are sent to the download service as intent extras, and bookRequestFinished also
     * parses the URL for the book's new name.
     */
    private String downloadURL;
    private long zipFileSize;

    private BonjourFileReceiver bonjourFileReceiver;

    /**
     * State strings shared by getBookDownloadState, setBookState and the card view model.
     * WAITING_LOCAL and DOWNLOADING_LOCAL are never returned by getBookDownloadState and are only
     * handled in setBookState.
     */
    public static final String COMPLETED = "COMPLETED";
    public static final String WAITING = "WAITING";
    public static final String WAITING_LOCAL = "WAITING_LOCAL";
    public static final String DOWNLOADING = "DOWNLOADING";
    public static final String DOWNLOADING_LOCAL = "DOWNLOADING_LOCAL";
    public static final String BOOK_REQUEST = "BOOK_REQUEST";
    public static final String UNAVAILABLE = "UNAVAILABLE";
    public static final String UNZIPPING = "UNZIPPING";
    public static final String DELETING = "DELETING";

    public BookStateManager(Context appContext, Book currentBook, MainViewModel mainViewModel, BookCardViewModel bookCardViewModel) {
        this.appContext = appContext;
        this.currentBook = currentBook;
        this.bookCardViewModel = bookCardViewModel;
        this.mainViewModel = mainViewModel;
        currentState = new BookState(currentBook);
        bookID = currentBook.getBookid();
        appID = currentBook.getAppid();
    }

    /**
     * The first matching check wins, so order matters. For example, a book that is already
     * unzipped but still queued for an update skips COMPLETED. It then reports DOWNLOADING if the
     * service is working on its appID, or WAITING otherwise.
     */
    public String getBookDownloadState(){
        // Unzipping outranks the request and delete flags, and it also covers the moment just
        // after a download completes, before unzipping is flagged.
        if (bookCardViewModel.isUnzipping() ||
                ExternalStorageUtils.bookJustCompletedDownload(appContext, bookID)){
            return UNZIPPING;
        }
        else if (bookCardViewModel.isRequestingBook()){
            return BOOK_REQUEST;
        }
        else if (bookCardViewModel.isDeleting()){
            return DELETING;
        }
        else if (ExternalStorageUtils.bookIsUnzipped(appContext, bookID) && !mainViewModel.getDownloadOrUpdateQueue().contains(bookID)) {
            return COMPLETED;
        }
        else if (DownloadPackageService.isDownloadingSpecificBook(appID)) {
            return DOWNLOADING;
        }
        else if (mainViewModel.getDownloadOrUpdateQueue().contains(bookID)) {
            return WAITING;
        }
        else {
            return UNAVAILABLE;
        }
    }

    public void setBookState(String s){
        // The string is stored even if it matches no case, in which case currentState is left
        // unchanged.
        state = s;
        switch (s){
            case WAITING:
                currentState.setWaiting();
                break;
            case DELETING:
                currentState.setDeleting();
                break;
            case UNZIPPING:
                currentState.setUnzipping();
                break;
            case COMPLETED:
                currentState.setCompleted();
                break;
            case WAITING_LOCAL:
                currentState.setWaitingLocal();
                break;
            case DOWNLOADING_LOCAL:
                currentState.setDownloadingLocal();
                break;
            case DOWNLOADING:
                // The download is started before the state changes, so a failure raised inside
                // startBookDownload is handled before setDownloading runs.
                startBookDownload();
                currentState.setDownloading();
                break;
            case UNAVAILABLE:
                currentState.setUnavailable();
                break;
            case BOOK_REQUEST:
                currentState.setRequesting();
                break;
        }
    }

    public void setBonjourFileReceiver(BonjourFileReceiver bonjourFileReceiver){
        this.bonjourFileReceiver = bonjourFileReceiver;
    }

    public BonjourFileReceiver getBonjourFileReceiver(){
        return bonjourFileReceiver;
    }

    /**
     * Only the head of the queue is considered, and an empty queue does nothing. The head's
     * manager only acts if it is WAITING, and a head with no manager in the map is logged as a
     * non-fatal error.
     */
    private void findNextDownload(){
        if (mainViewModel.getDownloadOrUpdateQueue().size() > 0){
            BookStateManager bookStateManager;
            long nextBookId = mainViewModel.getDownloadOrUpdateQueue().get(0);
            bookStateManager = mainViewModel.getBookStateManagers().get(nextBookId);
            if (bookStateManager != null){
                bookStateManager.startNextDownload();
            }
            else{
                FirebaseUtils.logNonFatalError(new Throwable(appContext.getString(R.string.book_state_manager_not_found)));
            }
        }
    }

    /**
     * A fresh receiver replaces any earlier one on every call. The finish, cancel and fail
     * callbacks unregister the current one.
     */
    private void startBookDownload() {
        // create intent filters and register broadcast receiver
        IntentFilter intentFilter = new IntentFilter("uk.co.welsarex.DownloadPackageService.action");
        // Drops the earlier receiver so that this manager gets each broadcast once.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(mReceiver);
        }
        mReceiver = new DownloadPackageServiceReceiver(this, appID);

        LocalBroadcastManager.getInstance(appContext).registerReceiver(mReceiver, intentFilter);

        // When the service is idle, a job is enqueued with the folder path, URL, size and appId.
        // When it is busy, no job is queued here, and the running percentage is copied into the
        // state only if the service is on this book.
        if (!DownloadPackageService.isRunning()) {
            try {
                Intent intent = new Intent(appContext, DownloadPackageService.class);
                intent.setAction("uk.co.welsarex.DownloadPackageService.action");
                intent.putExtra("path", ConstantStrings.EPUBS_FOLDER_PATH);
                intent.putExtra("url", downloadURL);
                intent.putExtra("fileSize", zipFileSize);
                intent.putExtra("appId", appID);
                DownloadPackageService.enqueueWork(appContext, DownloadPackageService.class, ConstantStrings.DOWNLOAD_PACKAGE_JOB_ID, intent);
            }
            catch (IllegalStateException e){
                e.printStackTrace();
                FirebaseUtils.logNonFatalError(e);
                bookDownloadFailed();
            }
        }
        else{
            if (DownloadPackageService.isDownloadingSpecificBook(appID)){
                currentState.setProgressPercentage(DownloadPackageService.getPercentage());
            }
        }

    }

    @Override
    public void startNextDownload(){
        // Only a WAITING book moves on to the book request; any other state ignores the call.
        if (state.equals(WAITING)){
            bookCardViewModel.setDownloadState(BOOK_REQUEST);
        }
    }

    @Override
    public void addToQueue(){
        // Checks run in order: expiry, then Wi-Fi unless cellular is allowed, then whether this
        // book is already downloading. The first two only show an error and leave the queue
        // untouched.
        if (BookHelper.bookHasExpired(currentBook)){
            bookCardViewModel.setErrorMessageToDisplay(new Throwable(appContext.getResources().getString(R.string.expired_book_message)));
        }
        else if (!ConnectionStatusUtils.getWifiConnected(appContext)
                && !SharedPreferencesUtils.getAllowCellularValue(appContext)){
            bookCardViewModel.setErrorMessageToDisplay(new Throwable(appContext.getResources().getString(R.string.no_wifi_connection)));
        }
        else if(!DownloadPackageService.isDownloadingSpecificBook(appID)) {
            // The id is added only once, and findNextDownload then starts whichever book is at the
            // head of the queue, which may be a different one.
            if (!mainViewModel.getDownloadOrUpdateQueue().contains(bookID)) {
                mainViewModel.getDownloadOrUpdateQueue().add(bookID);
            }
            bookCardViewModel.setDownloadState(WAITING);
            findNextDownload();
        }
    }

    @Override
    public void removeFromQueue(){
        // The entry is kept while the service downloads this book, and otherwise removed before
        // the next head is asked to start.
        if (!DownloadPackageService.isDownloadingSpecificBook(appID)) {
            mainViewModel.getDownloadOrUpdateQueue().remove(bookID);
            findNextDownload();
        }
    }

    @Override
    public void bookRequestFinished(HashMap bookResponseTags){
        String url = downloadURL;
        // The name is the last URL segment without its extension. For example, ".../abc.zip" gives
        // the name "abc". A segment with no dot, or one whose first dot is at index 0 such as
        // ".zip", is kept whole.
        String zipName = url.substring(url.lastIndexOf('/') + 1);
        String name;
        if (zipName.indexOf(".") > 0) {
            name = zipName.substring(0, zipName.lastIndexOf("."));
        } else {
            name = zipName;
        }
        if (mainViewModel.getDownloadOrUpdateQueue().contains(bookID)){
            // Path to book we need to overwrite existing book.
            String path = ConstantStrings.EPUBS_FOLDER_PATH + File.separator + currentBook.getPath();
            File oldBookFolder = new File(path);
            if (oldBookFolder.exists()) ExternalStorageUtils.deleteFolder(path);
        }
        // Stores the new name, iv, checksum and version by appID. refresh reloads currentBook so
        // later path and name reads see them.
        BookHelper.updateBooksByAppId(appContext, name, appID,
                (String) bookResponseTags.get("iv"), (String) bookResponseTags.get("checksum"), (String) bookResponseTags.get("version"));
        currentBook.refresh();
        bookCardViewModel.setDownloadState(DOWNLOADING);
    }

    @Override
    public void bookRequestFailed(Throwable e){
        // The error is shown, the card becomes UNAVAILABLE, and removing the entry passes the turn
        // to the next queued book.
        bookCardViewModel.setErrorMessageToDisplay(e);
        bookCardViewModel.setDownloadState(UNAVAILABLE);
        removeFromQueue();
    }

    @Override
    public void bookDownloadUpdatePercentage(int percentage){currentState.setProgressPercentage(percentage);}

    @Override
    public void bookDownloadFinished(){
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(mReceiver);
        // The book is reloaded by id to get its current path, and the zip is expected at
        // EPUBS_FOLDER_PATH/<path>.zip.
        Book book = BookHelper.getBookOfUser(appContext, bookID);
        File file = new File(ConstantStrings.EPUBS_FOLDER_PATH
                + File.separator + book.getPath() + ".zip");
        // Queue removal comes before the file check, so it does not depend on whether the zip is
        // found.
        removeFromQueue();
        // check file downloaded
        if (file.exists()) {
            bookCardViewModel.setDownloadState(UNZIPPING);
        } else { // error occurred
            Log.e(TAG, "File does not exist");
            bookDownloadFailed();
        }
    }

    @Override
    public void bookDownloadCanceled(){
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(mReceiver);
        // Cancelling nulls the name, iv, checksum and version for this appID and, unlike a
        // failure, shows no error message.
        BookHelper.updateBooksByAppId(appContext, null, appID,
                null, null, null);
        currentBook.refresh();
        removeFromQueue();
        bookCardViewModel.setDownloadState(UNAVAILABLE);
    }

    @Override
    public void bookDownloadFailed(){
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(mReceiver);
        BookHelper.updateBooksByAppId(appContext, null, appID,
                null, null, null);
        currentBook.refresh();
        // The name is read after refresh, so it reflects the cleared record.
        String message = currentBook.getName() + " download failed !";
        bookCardViewModel.setErrorMessageToDisplay(new Throwable(message));
        removeFromQueue();
        bookCardViewModel.setDownloadState(UNAVAILABLE);
    }

    public void setDownloadUrl(String s){
        downloadURL = s;
    }

    public void setZipFileSize(long l){
        zipFileSize = l;
    }

    public BookState getCurrentState(){return currentState;}

    public Book getCurrentBook(){return currentBook;}
}
