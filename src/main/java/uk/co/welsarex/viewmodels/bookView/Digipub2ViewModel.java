/*
 * Turns JSON-string callbacks from the book's JavaScript interface into observable reader state
 * and database writes. onSetContents parses the contents into attributes and, outside mission
 * mode, loads assignments and videos. onSetActivity needs those attributes, so an activity that
 * arrives first is held and replayed after contents are parsed. onSetPage maps a page id to a
 * position, and onSetScore records an attempt. A video request checks the network, then adds a
 * video row and asks the server for the file.
 */
package uk.co.welsarex.viewmodels.bookView;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.Digipub2ContentsResponse;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub2;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.utils.AssignmentHelper;
import uk.co.welsarex.models.dao.utils.AttemptHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.VideoHelper;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class Digipub2ViewModel extends ParentBookViewModel implements JavascriptInterfaceDigipub2.DigipubListeners {

    private static final String TAG = "DigipubViewModel";
    /**
     * These two fields hold the latest activity payload that arrived before attributes existed.
     * They are set together and cleared together, so a second early payload replaces the first.
     */
    private volatile String waitingActivityPayload;
    private boolean waitingToSetActivity;

    Digipub2ViewModel(Application application, Intent intent) {
        super(application, intent);
        // Content opens from the book folder's index page, whereas EpubViewModel uses
        // META-INF/container.xml.
        completePath = bookFolder + ConstantStrings.INDEX_PAGE;
    }

    /**
     * Runs at the end of onSetContents and does nothing unless onSetActivity was deferred. The
     * pending state is cleared before the replay is posted.
     */
    private void contentParsingCompleted() {
        if (waitingToSetActivity && waitingActivityPayload != null) {
            String payload = waitingActivityPayload;

            waitingToSetActivity = false;
            waitingActivityPayload = null;
            // Posting places the replay behind the attributes posted just before it, so
            // onSetActivity then finds them and applies the payload instead of deferring again.
            new Handler(Looper.getMainLooper()).post(() -> onSetActivity(payload));
        }
    }

    /**
     * Deletes the file, then the row, then republishes the video list. A book path p and file
     * v.mp4 give EPUBS_FOLDER_PATH/p/p + DIGIPUB_VIDEO_FOLDER/v.mp4. With no matching row the file
     * step is skipped, but the delete and refresh still run.
     */
    public void deleteVideo(long videoId) {

        Video video = VideoHelper.getVideoById(application, videoId);

        if (video != null) {

            String bookDir = BookHelper.getBookOfUser(application, video.getAppID()).getPath();
            String filepath = ConstantStrings.EPUBS_FOLDER_PATH + File.separator + bookDir + File.separator + bookDir + ConstantStrings.DIGIPUB_VIDEO_FOLDER + File.separator + video.getFilename();

            File toDelete = new File(filepath);
            ExternalStorageUtils.deleteFile(toDelete, true);
        }

        VideoHelper.deleteVideoById(application, videoId);
        refreshVideoLiveData();
    }

    @Override
    public void onVideoRequested(String filename) {

        // The whole check runs on the main looper because it updates observables with setValue.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> {

            boolean wifiOk = videoDownloadAllowed();

            // Without wifi, or allowed cellular with internet, the download is refused; the message
            // shown depends on the cellular setting, and controls are re-enabled for the current page.
            if (!wifiOk) {
                // With cellular allowed and the internet connected, neither message is set, yet
                // the controls are still re-enabled.
                if (!SharedPreferencesUtils.getAllowCellularValue(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_wifi_connection)));
                } else if (!ConnectionStatusUtils.getInternetConnected(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_internet_connection)));
                }

                enableVideoControlsWithPosition.setValue(currentPagePosition.getValue());

            } else {

                try {
                    openVideoDrawer.setValue(true);
                    // Controls are removed for the pair [current page position, filename] before
                    // any download starts.
                    removeVideoControlsWithFilename.setValue(new ArrayList<>(Arrays.asList(currentPagePosition.getValue(), filename)));

                    // Module "Unit 1" with activity "Reading" gives "Unit 1 - Reading". If either
                    // is missing, the manifest id is used alone.
                    String videoName;
                    if (currentOpfEntry.moduleName != null && currentOpfEntry.activityName != null) {
                        videoName = currentOpfEntry.moduleName + " - " + currentOpfEntry.activityName;
                    } else {
                        videoName = currentOpfEntry.id;
                    }

                    String videoDirectory = bookFolder + ConstantStrings.STATIC_MEDIA_FOLDER + "media";
                    // The row is stored and the list refreshed before the server request, which
                    // receives the new row's id and the static media directory.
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

    @Override
    public void onSetContents(String contentsObject) {
        // contentsObject must be a JSON array. Any JSONException ends the screen through
        // finishActivityAfterLoad with the parser's message.
        Digipub2ContentsResponse opfAttributesObj;
        try {
            opfAttributesObj = new Digipub2ContentsResponse(new JSONArray(contentsObject));
            attributes.postValue(opfAttributesObj.opfAttributes);

            // Mission mode publishes only attributes. Assignment mode narrows assignments to
            // assignmentParam, other modes take all the book's assignments, and videos are read
            // for the spine only when attributes parsed.
            if (readMode != READ_MODE_MISSION) {

                if (readMode == READ_MODE_ASSIGNMENT) {
                    assignments.postValue((ArrayList) AssignmentHelper.getAssignmentByActivityId(application, book.getBookid(), assignmentParam));

                } else {
                    assignments.postValue((ArrayList) book.getAssignments());
                }

                if (opfAttributesObj.opfAttributes != null) {
                    videos.postValue((ArrayList) VideoHelper.getVideosByAppId(application, book.getAppid(), opfAttributesObj.opfAttributes.spine, readMode));
                }
            }

            contentParsingCompleted();
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
            finishActivityAfterLoad(e.getMessage(), true);
        }
    }

    @Override
    public void onSetPage(String activityObject) {
        JSONObject jsonObjectFormatted;
        try {
            // Both pageId and pageName are required. A missing key or bad JSON is only printed, so
            // the position and title keep their old values.
            jsonObjectFormatted = new JSONObject(activityObject);
            String pageId = jsonObjectFormatted.get("pageId").toString();
            String pageName = jsonObjectFormatted.get("pageName").toString();
            // An unknown page id gives position -1; the lookup runs on the main thread after
            // previously posted attributes are applied.
            new Handler(Looper.getMainLooper()).post(() -> {
                int pagePosition = attributes.getValue().pageIds.indexOf(pageId);

                currentPagePosition.postValue(pagePosition);
                activityTitle.postValue(pageName);
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetActivity(String activityObject) {

        // Only the current entry and title come from this payload; here the page position is set
        // solely by onSetPage.
        if (attributes.getValue() != null) {
            waitingToSetActivity = false;
            waitingActivityPayload = null;

            try {
                currentOpfEntry = new OpfManifestEntry(activityObject);
                activityTitle.postValue(currentOpfEntry.activityName);

            } catch (JSONException e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
                errorMessage.postValue(e);
            }
        } else {
            waitingToSetActivity = true;
            waitingActivityPayload = activityObject;
        }
    }

    @Override
    public void onSetScore(String score) {

        // score must be a decimal integer string, or parseInt throws NumberFormatException. The
        // attempt is tied to bookId and the current entry, and newAttemptAdded fires with null as
        // a bare signal.
        AttemptHelper.addAttemptFromDevice(application, Integer.parseInt(score), bookId, currentOpfEntry);
        newAttemptAdded.postValue(null);

        Log.d(TAG, "Adding score : " + Integer.parseInt(score) + " for book : " + bookId);
    }
}
