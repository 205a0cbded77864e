/*
 * Runs the reader for an EPUB book whose OPF is parsed natively through an observable. Each
 * emission sets attributes, and completion or error leads to loadingFinished. That method either
 * closes the screen with a saved error or publishes videos, assignments and bookmarks by read
 * mode. Page changes map a position to a manifest entry, while bookmark and video edits write
 * through helpers and republish their lists.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.welsarex.R;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Bookmark;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.utils.AssignmentHelper;
import uk.co.welsarex.models.dao.utils.AttemptHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.BookmarkHelper;
import uk.co.welsarex.models.dao.utils.VideoHelper;
import uk.co.welsarex.models.observables.ParseOpfObservable;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class EpubViewModel extends ParentBookViewModel {

    private static final String TAG = "EpubViewModel";

    /**
     * Emits [suggested text, manifest id] for the bookmark dialog.
     */
    private MutableLiveData<ArrayList<String>> newBookmarkText = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Bookmark>> bookmarks = new MutableLiveData<>();

    EpubViewModel(Application application, Intent intent) {
        super(application, intent);
        completePath = bookFolder + "/META-INF/container.xml";

        // A book whose files are gone closes with its message instead of a parse error.
        if (savedErrorMessage == null) parseOpfAttributes(); else loadingFinished();
    }

    public void setCurrentPagePosition(int newPosition) {
        currentPagePosition.setValue(newPosition);
        // Needs attributes loaded and a manifest entry for the position's file, because the title
        // is read straight from the returned entry.
        currentOpfEntry = getCurrentOpfEntry(newPosition);
        activityTitle.setValue(currentOpfEntry.activityName);
    }

    /**
     * The position indexes pageFilenames, and the first manifest entry whose href equals that file
     * is returned. Position 2 with [a.xhtml, b.xhtml, c.xhtml] finds href c.xhtml. Null comes back
     * when attributes are unset (also logged) or nothing matches, and an out-of-range position
     * throws.
     */
    public OpfManifestEntry getCurrentOpfEntry(int position) {

        if (attributes.getValue() == null) {
            FirebaseUtils.logNonFatalError(new Throwable(application.getString(R.string.opf_entry_not_found)));
            return null;
        }

        String filename = attributes.getValue().pageFilenames.get(position);

        for (OpfManifestEntry entry : attributes.getValue().manifest) {
            if (entry.href.equals(filename)) {
                return entry;
            }
        }

        return null;
    }

    private void parseOpfAttributes() {

        ParseOpfObservable parseOpfObservable = new ParseOpfObservable(
                application,
                book,
                readMode,
                missionParametersList,
                assignmentParam);
        Observable<OpfAttributes> observable = parseOpfObservable.getParseOpfObservable();
        addParseOpfDisposable(observable);
    }

    private void addParseOpfDisposable(Observable<OpfAttributes> observable) {

        // Each emission replaces attributes, errors go to onParseOpfError, and completion runs
        // loadingFinished. The subscription is held in disposables.
        disposables.add(observable.subscribe(newAttribute -> attributes.setValue(newAttribute),
                this::onParseOpfError,
                this::loadingFinished));
    }

    private void loadingFinished() {

        // A saved error takes priority: the screen is told to finish with [message,
        // deleteBookAfterLoad] and nothing else is published.
        if (savedErrorMessage != null) {
            FirebaseUtils.logNonFatalError(new Throwable(savedErrorMessage));
            finishActivityData.setValue(new ArrayList<>(Arrays.asList(savedErrorMessage, deleteBookAfterLoad)));

        } else {
            refreshVideoLiveData();

            // Full mode shows all assignments and assignment mode only those matching
            // assignmentParam, both with all bookmarks. Any other mode sets neither.
            if (readMode == READ_MODE_FULL) {
                assignments.setValue((ArrayList) book.getAssignments());
                bookmarks.setValue((ArrayList<Bookmark>) book.getBookmarks());

            } else if (readMode == READ_MODE_ASSIGNMENT) {
                assignments.setValue((ArrayList) AssignmentHelper.getAssignmentByActivityId(application, book.getBookid(), assignmentParam));
                bookmarks.setValue((ArrayList<Bookmark>) book.getBookmarks());
            }

            // Sent last, with null, after the drawer data above.
            rightDrawerFinishedLoading.setValue(null);
        }
    }

    private void onParseOpfError(Throwable error) {
        error.printStackTrace();

        // loadingFinished still runs after an error, taking whichever branch savedErrorMessage now
        // selects.
        finishActivityAfterLoad(error.getMessage(), true);
        loadingFinished();
    }

    public void onCheckExercise(String value) {

        // value must parse as an int, or NumberFormatException escapes. The attempt is stored for
        // the current entry.
        AttemptHelper.addAttemptFromDevice(application, Integer.parseInt(value), bookId, currentOpfEntry);
        newAttemptAdded.postValue(null);

        Log.d(TAG, "Adding score : " + Integer.parseInt(value) + " for book : " + bookId);
    }

    public void openBookmarkDialog() {

        // Module "Unit 1" with activity "Reading" gives "Unit 1 - Reading". With no activity name
        // the id is used instead, as in "Unit 1 - p5", and with neither only "Unit 1 - " remains.
        String bookmarkText = "";

        if (currentOpfEntry.moduleName != null) {
            bookmarkText += currentOpfEntry.moduleName + " - ";
        }

        if (currentOpfEntry.activityName != null) {
            bookmarkText += currentOpfEntry.activityName;
        } else if (currentOpfEntry.id != null) {
            bookmarkText += currentOpfEntry.id;
        }

        newBookmarkText.setValue(new ArrayList<>(Arrays.asList(bookmarkText, currentOpfEntry.id)));
    }

    public void deleteBookmark(String id) {
        // book.resetBookmarks() is called between the write and getBookmarks(), and the list read
        // afterwards is republished.
        BookmarkHelper.deleteBookmarkByIdRef(application, bookId, id);
        book.resetBookmarks();
        bookmarks.setValue((ArrayList<Bookmark>) book.getBookmarks());
    }

    public void addOrEditBookmark(String bookmarkText, String manifestId) {
        // Same order as deleteBookmark: write, reset, republish.
        BookmarkHelper.addBookmark(application, manifestId, bookId, bookmarkText);
        book.resetBookmarks();
        bookmarks.setValue((ArrayList<Bookmark>) book.getBookmarks());
    }

    public void deleteVideo(long videoId) {

        Video video = VideoHelper.getVideoById(application, videoId);

        if (video != null) {

            String bookDir = BookHelper.getBookOfUser(application, video.getAppID()).getPath();
            // Unlike the Digipub models, the file lies under VIDEO_FOLDER: EPUBS_FOLDER_PATH/p/p +
            // VIDEO_FOLDER/v.mp4. The row is deleted even when none was found.
            String filepath = ConstantStrings.EPUBS_FOLDER_PATH + File.separator + bookDir + File.separator + bookDir + ConstantStrings.VIDEO_FOLDER + File.separator + video.getFilename();

            File toDelete = new File(filepath);
            ExternalStorageUtils.deleteFile(toDelete, true);
        }

        VideoHelper.deleteVideoById(application, videoId);
        refreshVideoLiveData();
    }

    @Override
    public void onVideoRequested(String filename) {

        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> {

            boolean wifiOk = videoDownloadAllowed();

            // A refused download shows a wifi message when cellular is off, an internet message
            // when cellular is on but offline, and nothing otherwise. It then re-enables controls
            // at the current position.
            if (!wifiOk) {
                if (!SharedPreferencesUtils.getAllowCellularValue(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_wifi_connection)));
                } else if (!ConnectionStatusUtils.getInternetConnected(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_internet_connection)));
                }

                enableVideoControlsWithPosition.setValue(currentPagePosition.getValue());

            } else {

                try {
                    openVideoDrawer.setValue(true);
                    removeVideoControlsWithFilename.setValue(new ArrayList<>(Arrays.asList(currentPagePosition.getValue(), filename)));

                    String videoName;
                    if (currentOpfEntry.moduleName != null && currentOpfEntry.activityName != null) {
                        videoName = currentOpfEntry.moduleName + " - " + currentOpfEntry.activityName;
                    } else {
                        videoName = currentOpfEntry.id;
                    }

                    // EPUB videos go under the OPS folder's video directory rather than the static
                    // media folder.
                    String videoDirectory = bookFolder + ConstantStrings.OPS_FOLDER + "video";
                    long videoId = VideoHelper.addVideo(application, book.getAppid(), currentOpfEntry.id, videoName, filename, -1);

                    refreshVideoLiveData();
                    requestVideoFromServer(filename, videoId, videoDirectory);

                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage.setValue(e);
                    FirebaseUtils.logNonFatalError(e);
                }
            }
        });
    }

    public MutableLiveData<ArrayList<String>> getNewBookmarkText() {
        return newBookmarkText;
    }

    public MutableLiveData<ArrayList<Bookmark>> getBookmarks() {
        return bookmarks;
    }
}
