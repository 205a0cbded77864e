/*
 * Backs a book-reading screen. The constructor looks up the book named by the launching intent and
 * picks the reading mode. It then checks that the book's entry file exists and starts a local
 * NanoWebServer over the book folder, trying successive ports. Results reach the screen only
 * through the LiveData and SingleLiveEvent fields exposed by getters, so the screen observes them.
 * A video download runs in two stages: an RxJava request fetches the download details, then a
 * DownloadVideoIntentService job moves the file and reports back through onReceiveIntent. Score
 * sync follows the same Rx pattern, and its subscriptions are held in disposables until onCleared.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.StatFs;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.apiv3.observables.DownloadVideoObservable;
import uk.co.welsarex.models.apiv3.observables.ProgressObservable;
import uk.co.welsarex.models.apiv3.responses.DownloadVideoResponse;
import uk.co.welsarex.models.apiv3.responses.ProgressResponse;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.utils.AssignmentHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.VideoHelper;
import uk.co.welsarex.models.receivers.DownloadIntentServiceReceiver;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.services.DownloadVideoIntentService;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class ParentBookViewModel extends AndroidViewModel implements NanoWebServer.NanoWebsServerListener, DownloadIntentServiceReceiver.VideoReceiverListener {

    private static final String TAG = "MainViewModel";
    /**
     * Reading modes chosen from the intent extras in getBookFromIntent; readMode stays 0, matching
     * none of them, when the intent has no extras.
     */
    public static final int READ_MODE_FULL = 1;
    public static final int READ_MODE_MISSION = 2;
    public static final int READ_MODE_ASSIGNMENT = 3;

    protected Application application;
    protected Book book;
    /**
     * Carries each error the screen should show; main-thread paths use setValue, while the server
     * listener callbacks and finish paths use postValue.
     */
    MutableLiveData<Throwable> errorMessage = new MutableLiveData<>();
    protected NanoWebServer server;
    /**
     * Unpacked book folder, built in the constructor as EPUBS_FOLDER_PATH/path/path; the server
     * serves from it and video file paths are built under it.
     */
    String bookFolder;
    protected MutableLiveData<ArrayList<Video>> videos = new MutableLiveData<>();
    OpfManifestEntry currentOpfEntry;
    /**
     * Declared as MutableLiveData but holds a SingleLiveEvent; refreshVideoLiveData does nothing
     * until it has a value, because it needs its spine.
     */
    protected MutableLiveData<OpfAttributes> attributes = new SingleLiveEvent<>();
    private SingleLiveEvent<ArrayList<Object>> enableVideoControlsWithIntent = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> isSyncingAssignments = new SingleLiveEvent<>();
    /**
     * Posts [videoId, progress] pairs: -1 when the download request is subscribed, a percentage
     * while the service runs, and -2 once the download has finished.
     */
    private SingleLiveEvent<ArrayList<Object>> refreshVideoAdapterItem = new SingleLiveEvent<>();
    SingleLiveEvent<ArrayList<Object>> removeVideoControlsWithFilename = new SingleLiveEvent<>();
    SingleLiveEvent<Integer> enableVideoControlsWithPosition = new SingleLiveEvent<>();
    /**
     * Posts [message, deleteBookAfterLoad] for the screen to close with.
     */
    SingleLiveEvent<ArrayList<Object>> finishActivityData = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> openVideoDrawer = new SingleLiveEvent<>();
    SingleLiveEvent<Void> rightDrawerFinishedLoading = new SingleLiveEvent<>();
    SingleLiveEvent<Void> newAttemptAdded = new SingleLiveEvent<>();
    MutableLiveData<String> activityTitle = new MutableLiveData<>();
    long bookId;
    boolean deleteBookAfterLoad;
    MutableLiveData<ArrayList<Assignment>> assignments = new MutableLiveData<>();
    ArrayList<Integer> missionParametersList;
    int assignmentParam;
    public int readMode;
    public String title;
    MutableLiveData<Integer> currentPagePosition = new MutableLiveData<>();
    String completePath;
    String savedErrorMessage;
    /**
     * Shared with subclasses so that their subscriptions are also cancelled when onCleared clears
     * it.
     */
    final CompositeDisposable disposables = new CompositeDisposable();


    ParentBookViewModel(Application application, Intent intent) {
        super(application);

        this.application = application;

        // Besides returning the book, this call sets readMode and the mission or assignment
        // parameters as side effects.
        book = getBookFromIntent(intent);
        if (book != null) {

            bookId = book.getBookid();

            FirebaseUtils.logEventBookView(application, book);

            bookFolder = ConstantStrings.EPUBS_FOLDER_PATH +
                    File.separator + book.getPath() +
                    File.separator + book.getPath();

            // epub3 books are checked through container.xml; every other format is checked through
            // the index page.
            if (book.getFormat().equals("epub3")) {

                completePath = bookFolder + "/META-INF/container.xml";

            } else {

                completePath = bookFolder + ConstantStrings.INDEX_PAGE;
            }

            File file = new File(completePath);
            if (!file.exists()) {

                // Construction carries on after this call: the server still starts and videos are
                // still checked, and the screen closes once it observes the finish event.
                finishActivityAfterLoad(application.getString(R.string.book_not_found), false);
            }

            startServer();
        } else {
            finishActivityAfterLoad(application.getString(R.string.book_not_found), false);
        }


        // Title and the video file check need a book, so both are skipped when the lookup failed.
        if (book != null) {
            title = book.getName();

            checkVideoAvailability();
        }
    }

    @Override
    protected void onCleared() {
        // Only the subscriptions are cleared here; PdfViewModel also stops the server in its own
        // override.
        disposables.clear();
    }

    void requestVideoFromServer(String videoFilename, long videoId, String videoDirectory) {
        final Observable<DownloadVideoResponse> downloadVideo = new DownloadVideoObservable(
                application, book.getAppid(), videoFilename, book.getIV()).getDownloadVideoObservable();

        addDownloadVideoDisposable(downloadVideo, videoId, videoDirectory, videoFilename);

    }

    private void addDownloadVideoDisposable(Observable<DownloadVideoResponse> response, long videoId, String videoDirectory, String filename) {
        // doOnSubscribe marks the video row as pending (-1) before the request runs. A successful
        // response is handed to the download service, and an error goes to onVideoDownloadError,
        // which deletes the video record.
        disposables.add(response
                .doOnSubscribe(disposable -> refreshVideoAdapterItem.setValue(new ArrayList<>(Arrays.asList(videoId, -1))))
                .subscribe(downloadVideo -> startDownloadVideoService(downloadVideo, videoId, videoDirectory, filename), e -> onVideoDownloadError(e, videoId)));
    }

    private void startDownloadVideoService(DownloadVideoResponse response, long videoId, String videoDirectory, String filename) {

        try {

            // Require 2.5 times the download size to leave room for unzipping
            StatFs statFs = new StatFs(ConstantStrings.DIRECTORY_DOWNLOADS_PATH);
            // For example, a 100 MB file needs more than 250 MB free; otherwise the pending video
            // record is deleted, the list is reloaded and a not-enough-space error is shown.
            if (statFs.getAvailableBytes() > (response.filesize * 2.5)) {

                Intent downloadIntent = new Intent(application, DownloadVideoIntentService.class);
                downloadIntent.setAction("uk.co.welsarex.DownloadVideoIntentService.action");
                downloadIntent.putExtra("url", response.url);
                downloadIntent.putExtra("fileName", response.file);
                downloadIntent.putExtra("size", response.filesize);
                downloadIntent.putExtra("checksum", response.checksum);
                downloadIntent.putExtra("path", videoDirectory);
                downloadIntent.putExtra("downloadingVideoID", videoId);
                downloadIntent.putExtra("videoFilename", filename);
                downloadIntent.putExtra("fragmentPosition", currentPagePosition.getValue());

                // Work is queued under a fixed job id; the outcome arrives later in
                // onReceiveIntent, keyed by downloadingVideoID.
                DownloadVideoIntentService.enqueueWork(application, DownloadVideoIntentService.class,
                        ConstantStrings.DOWNLOAD_VIDEO_JOB_ID, downloadIntent);
            } else {

                VideoHelper.deleteVideoById(application, videoId);
                refreshVideoLiveData();
                errorMessage.setValue(new Throwable(application.getString(R.string.not_enough_space)));
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            FirebaseUtils.logNonFatalError(ex);
        }
    }

    /**
     * Undoes the request on the screen: it deletes the video record, reloads the list, closes the
     * video drawer, shows the error and re-enables video controls for the current page.
     */
    private void onVideoDownloadError(Throwable e, long videoId) {

        FirebaseUtils.logNonFatalError(e);

        VideoHelper.deleteVideoById(application, videoId);
        refreshVideoLiveData();
        openVideoDrawer.setValue(false);
        errorMessage.setValue(e);
        enableVideoControlsWithPosition.setValue(currentPagePosition.getValue());
    }

    private void startServer() {

        try {
            findOpenPort();
        } catch (IOException e) {

            // A server left from the last failed try is stopped before the screen is told to
            // close; the message carries the last port tried.
            if (server != null) {
                server.stop();
            }

            e.printStackTrace();

            finishActivityAfterLoad(e.toString() + " PORT USED : " + NanoWebServer.SERVER_PORT, false);
        }
    }

    public void stopServer() {

        // Stops only a running server; a null or already stopped server is ignored.
        if (server != null && server.isAlive()) {
            server.stop();
        }
    }

    private void findOpenPort() throws IOException {

        String symmetricKeyValue = SharedPreferencesUtils.getSymmetricKeyValue(application);

        // SERVER_PORT is static, so the port chosen here is shared by every user of NanoWebServer.
        if (ConnectionStatusUtils.isPortAlreadyOpen(50000)) {
            NanoWebServer.SERVER_PORT = 50001;
        } else {

            NanoWebServer.SERVER_PORT = 50000;
        }

        // Try up to 10 consecutive ports until the server starts
        for (int i = 0; i < 10; i++) {

            if (server != null) {
                server.stop();
            }

            // The port is raised before each try, so the first port tried is one above the base.
            // With 50000 free the tries run 50001 to 50010, and with 50000 taken they run 50002 to
            // 50011.
            NanoWebServer.SERVER_PORT = NanoWebServer.SERVER_PORT + 1;

            // Each try builds a fresh server; the previous one was stopped just above, so only the
            // last instance is kept.
            server = new NanoWebServer(bookFolder, book.getIV(), symmetricKeyValue, this);

            try {
                server.start();
                break;
            } catch (IOException e) {

                // Only the tenth failure escapes, as a new IOException that does not carry the
                // last cause.
                if (i == 9) {

                    throw new IOException();
                }
            }
        }
    }

    private Book getBookFromIntent(Intent intent) {

        // With no extras the method returns null and leaves readMode at 0.
        if (intent.getExtras() != null) {
            // A missing BOOK_ID becomes -1 and is passed to BookHelper as it is.
            long bookId = intent.getLongExtra("BOOK_ID", -1);

            // A mission list takes precedence over an assignment id. An assignment id of 0 counts
            // as absent, and anything else falls back to full mode.
            if (intent.getIntegerArrayListExtra("MISSION_PARAMETERS") != null) {

                missionParametersList = intent.getIntegerArrayListExtra("MISSION_PARAMETERS");
                readMode = READ_MODE_MISSION;

            } else if (intent.getIntExtra("ASSIGNMENT_PARAMETERS", 0) != 0) {

                assignmentParam = intent.getIntExtra("ASSIGNMENT_PARAMETERS", 0);
                readMode = READ_MODE_ASSIGNMENT;
            } else {

                readMode = READ_MODE_FULL;
            }

            return BookHelper.getBookOfUser(application, bookId);
        }
        return null;
    }

    /**
     * Server requests for a video need no action in this class.
     */
    @Override
    public void onVideoRequested(String filename) {
    }

    /**
     * Videos download on wifi, or on mobile data with internet when the user allows cellular
     * downloads.
     */
    boolean videoDownloadAllowed() {
        return ConnectionStatusUtils.getWifiConnected(application)
                || (SharedPreferencesUtils.getAllowCellularValue(application) && ConnectionStatusUtils.getInternetConnected(application));
    }

    public void syncScores() {

        final Observable<ProgressResponse> progressResponseObservable = new ProgressObservable(application, bookId).getProgressObservable();
        addSyncProgressDisposable(progressResponseObservable);
    }

    private void addSyncProgressDisposable(Observable<ProgressResponse> response) {
        // The syncing flag is raised on subscribe and again on each response; it is lowered only
        // on error or on completion.
        disposables.add(response
                .doOnSubscribe(disposable -> isSyncingAssignments.setValue(true))
                .subscribe(progressResponse -> isSyncingAssignments.setValue(true), this::onProgressSyncError, this::onProgressSyncFinished));
    }

    private void onProgressSyncError(Throwable e) {

        e.printStackTrace();

        FirebaseUtils.logNonFatalError(e);

        isSyncingAssignments.setValue(false);
        errorMessage.setValue(e);
    }

    private void onProgressSyncFinished() {

        isSyncingAssignments.setValue(false);

        // The book's cached attempts and assignments are reset before the assignments are read
        // back for publishing.
        book.resetAttempts();
        book.resetAssignments();

        // In assignment mode only the assignments with activity id assignmentParam are published;
        // otherwise every assignment of the book is published.
        if (readMode == READ_MODE_ASSIGNMENT) {
            ArrayList<Assignment> assignmentList = (ArrayList<Assignment>) AssignmentHelper.getAssignmentByActivityId(application, book.getBookid(), assignmentParam);
            assignments.setValue(assignmentList);
        } else {
            ArrayList<Assignment> assignmentList = (ArrayList<Assignment>) book.getAssignments();
            assignments.setValue(assignmentList);
        }
    }

    /**
     * Saves the message and delete flag and posts them to the screen, which closes with them; a
     * false argument never clears an earlier true.
     */
    public void finishActivityAfterLoad(String errorMessage, boolean deleteBookAfterLoad) {

        savedErrorMessage = errorMessage;

        if (deleteBookAfterLoad) {

            this.deleteBookAfterLoad = true;
        }
        // postValue accepts calls from any thread, including the constructor's failure paths;
        // observers receive the value later on the main thread.
        finishActivityData.postValue(new ArrayList<>(Arrays.asList(savedErrorMessage, this.deleteBookAfterLoad)));
    }

    /**
     * Deletes the database records of this book's videos whose file is absent. It runs once from
     * the constructor, before any video list is published.
     */
    private void checkVideoAvailability() {

        List<Video> currentVideos = VideoHelper.getVideosByAppId(application, book.getAppid());

        for (Video currVideo : currentVideos) {

            String videoFolderPath = ConstantStrings.VIDEO_FOLDER;

            // digipub and digipub2 books keep their videos in a different folder from other
            // formats.
            if (book.getFormat().equals("digipub")
                    || book.getFormat().equals("digipub2")) {
                videoFolderPath = ConstantStrings.DIGIPUB_VIDEO_FOLDER;
            }

            String fileFolderPath = bookFolder + videoFolderPath;

            File videoFile = new File(fileFolderPath + currVideo.getFilename());

            if (!videoFile.exists()) {
                VideoHelper.deleteVideoById(application, currVideo.getId());
            }
        }
    }


    @Override
    public void onFileMissing(String file) {

        Log.d(TAG, "Missing file : " + file);
    }

    @Override
    public void onNullServed(String fileName) {

        // Decryption failures are shown to the user, while a missing file is only logged.
        errorMessage.postValue(new Throwable(application.getString(R.string.file_decryption_error)));

        Log.d(TAG, "Decryption failed on file : " + fileName);
    }

    @Override
    public void onOutOfMemoryError(String uri) {

        errorMessage.postValue(new Throwable(application.getString(R.string.out_of_memory_error)));

        Log.d(TAG, "OutOfMemory Error on file : " + uri);

    }

    /**
     * Matches a service result to a video in the current list by downloadingVideoID. Results
     * arrive before videos is loaded, results without extras or action, and results for unlisted
     * videos are all dropped.
     */
    @Override
    public void onReceiveIntent(Intent receivedIntent) {

        String action = receivedIntent.getAction();
        Bundle bundle = receivedIntent.getExtras();

        if (videos.getValue() == null || bundle == null) {
            return;
        }

        long activeVideoID = bundle.getLong("downloadingVideoID");

        Video responseVideo = null;

        for (Video currVideo : videos.getValue()) {

            if (currVideo.getId() == activeVideoID) {

                responseVideo = currVideo;
                break;
            }
        }

        if (action == null || responseVideo == null) {
            return;
        }

        // Outcome flags are tested in a fixed order, so only the first true one among completed,
        // integrityfail, unzipfail, cancelled and ongoing is handled.
        if (bundle.getBoolean("uk.co.welsarex.DownloadVideoIntentService.completed")) {

            // -2 marks a finished download, both on the video object and in the adapter update;
            // the intent is passed on with true.
            responseVideo.setDownloadProgress(-2);

            refreshVideoAdapterItem.setValue(new ArrayList<>(Arrays.asList(responseVideo.getId(), -2)));
            enableVideoControlsWithIntent.setValue(new ArrayList<>(Arrays.asList(receivedIntent, true)));
            openVideoDrawer.setValue(false);

        } else if (bundle.getBoolean("uk.co.welsarex.DownloadVideoIntentService.integrityfail")) {

            // Integrity, unzip and cancel outcomes all delete the record, reload the list and pass
            // the intent on with false; only the first two also show an error.
            VideoHelper.deleteVideoById(application, responseVideo.getId());
            refreshVideoLiveData();

            enableVideoControlsWithIntent.setValue(new ArrayList<>(Arrays.asList(receivedIntent, false)));
            errorMessage.setValue(new Throwable(application.getString(R.string.video_download_error)));

        } else if (bundle.getBoolean("uk.co.welsarex.DownloadVideoIntentService.unzipfail")) {

            VideoHelper.deleteVideoById(application, responseVideo.getId());
            refreshVideoLiveData();

            enableVideoControlsWithIntent.setValue(new ArrayList<>(Arrays.asList(receivedIntent, false)));
            errorMessage.setValue(new Throwable(application.getString(R.string.video_unzip_error)));
            FirebaseUtils.logNonFatalError(new Throwable(application.getString(R.string.video_unzip_error)));

        } else if (bundle.getBoolean("uk.co.welsarex.DownloadVideoIntentService.cancelled")) {

            VideoHelper.deleteVideoById(application, responseVideo.getId());
            refreshVideoLiveData();

            enableVideoControlsWithIntent.setValue(new ArrayList<>(Arrays.asList(receivedIntent, false)));

        } else if (bundle.getBoolean("uk.co.welsarex.DownloadVideoIntentService.ongoing")) {

            // Ongoing results only update that row's progress; the video record and list stay as
            // they are.
            int percentage = bundle.getInt("progressPercentage");
            refreshVideoAdapterItem.setValue(new ArrayList<>(Arrays.asList(responseVideo.getId(), percentage)));
        }
    }

    /**
     * Reloads this book's videos, filtered by the spine from attributes and by readMode, and
     * publishes them as a new list.
     */
    void refreshVideoLiveData() {

        if (attributes.getValue() == null) {
            return;
        }

        ArrayList<Video> currVideos = (ArrayList<Video>) VideoHelper.getVideosByAppId(application, book.getAppid(), attributes.getValue().spine, readMode);

        videos.setValue(currVideos);
    }

    public SingleLiveEvent<Integer> getEnableVideoControlsWithPosition() {
        return enableVideoControlsWithPosition;
    }

    public SingleLiveEvent<ArrayList<Object>> getEnableVideoControlsWithIntent() {
        return enableVideoControlsWithIntent;
    }

    public SingleLiveEvent<ArrayList<Object>> getRemoveVideoControlsWithFilename() {
        return removeVideoControlsWithFilename;
    }

    public SingleLiveEvent<ArrayList<Object>> getRefreshVideoAdapterItem() {
        return refreshVideoAdapterItem;
    }

    public SingleLiveEvent<ArrayList<Object>> getFinishActivityData() {
        return finishActivityData;
    }

    public String getTitle() {
        return title;
    }

    public MutableLiveData<Throwable> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<Boolean> getOpenVideoDrawer() {
        return openVideoDrawer;
    }

    public MutableLiveData<ArrayList<Video>> getVideos() {
        return videos;
    }

    public MutableLiveData<OpfAttributes> getAttributes() {
        return attributes;
    }

    public SingleLiveEvent<Void> getRightDrawerFinishedLoading() {
        return rightDrawerFinishedLoading;
    }

    public SingleLiveEvent<Boolean> getIsSyncingAssignments() {
        return isSyncingAssignments;
    }

    public MutableLiveData<String> getActivityTitle() {
        return activityTitle;
    }

    public MutableLiveData<ArrayList<Assignment>> getAssignments() {
        return assignments;
    }

    /**
     * Null unless the intent carried MISSION_PARAMETERS.
     */
    public ArrayList<Integer> getMissionParametersList() {
        return missionParametersList;
    }

    /**
     * 0 unless the reading mode is assignment mode.
     */
    public int getAssignmentParam() {
        return assignmentParam;
    }

    public int getReadMode() {
        return readMode;
    }

    public MutableLiveData<Integer> getCurrentPagePosition() {
        return currentPagePosition;
    }

    public Book getBook() {
        return book;
    }

    public SingleLiveEvent<Void> getNewAttemptAdded() {
        return newAttemptAdded;
    }
}
