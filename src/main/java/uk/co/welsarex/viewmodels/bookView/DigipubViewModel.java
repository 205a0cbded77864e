/*
 * Handles JSON-string callbacks from a Digipub book's JavaScript interface and publishes reader
 * state from them. Parsed contents become attributes, plus assignments and videos outside mission
 * mode. An activity payload needs those attributes for its spine position, so one that arrives
 * early is held and replayed after contents are parsed. Scores become stored attempts, and video
 * requests pass a network check before a row is added and the file is requested from the server.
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

import uk.co.welsarex.R;
import uk.co.welsarex.models.DigipubContentsResponse;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub;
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

public class DigipubViewModel extends ParentBookViewModel implements JavascriptInterfaceDigipub.DigipubListeners {

    private static final String TAG = "DigipubViewModel";
    /**
     * Latest activity payload received before attributes were set, paired with
     * waitingToSetActivity. Both are cleared whenever the activity is applied or replayed, and a
     * second early payload overwrites the first.
     */
    private volatile String waitingActivityPayload;
    private boolean waitingToSetActivity;

    DigipubViewModel(Application application, Intent intent) {
        super(application, intent);
        // The page loads from the book folder's index page.
        completePath = bookFolder + ConstantStrings.INDEX_PAGE;
    }

    private void contentParsingCompleted() {
        // Only acts when onSetActivity deferred a payload. Clearing the pending state first keeps
        // the replay from being queued again.
        if (waitingToSetActivity && waitingActivityPayload != null) {
            String payload = waitingActivityPayload;

            waitingToSetActivity = false;
            waitingActivityPayload = null;

            // Replayed on the main looper so it runs after the posted attributes have been set.
            new Handler(Looper.getMainLooper()).post(() -> onSetActivity(payload));
        }
    }

    /**
     * The file path repeats the book path: p and v.mp4 give EPUBS_FOLDER_PATH/p/p +
     * DIGIPUB_VIDEO_FOLDER/v.mp4. The row delete and list refresh run even when no video matched.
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

        // Runs on the main looper because every update below uses setValue.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> {

            boolean wifiOk = videoDownloadAllowed();

            // Without wifi, or allowed cellular with internet, nothing is downloaded; the message
            // depends on the cellular setting and network state, and page controls are turned back on.
            if (!wifiOk) {
                // If cellular is allowed and the device is online, no message is shown, but
                // controls are still re-enabled.
                if (!SharedPreferencesUtils.getAllowCellularValue(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_wifi_connection)));
                } else if (!ConnectionStatusUtils.getInternetConnected(application)) {
                    errorMessage.setValue(new Throwable(application.getString(R.string.no_internet_connection)));
                }

                enableVideoControlsWithPosition.setValue(currentPagePosition.getValue());

            } else {

                try {
                    openVideoDrawer.setValue(true);
                    // The drawer opens and controls for [current position, filename] are removed
                    // before the request.
                    removeVideoControlsWithFilename.setValue(new ArrayList<>(Arrays.asList(currentPagePosition.getValue(), filename)));

                    String videoName;
                    // "Unit 1" and "Reading" give "Unit 1 - Reading"; otherwise the manifest id
                    // alone names the video.
                    if (currentOpfEntry.moduleName != null && currentOpfEntry.activityName != null) {
                        videoName = currentOpfEntry.moduleName + " - " + currentOpfEntry.activityName;
                    } else {
                        videoName = currentOpfEntry.id;
                    }

                    String videoDirectory = bookFolder + ConstantStrings.STATIC_MEDIA_FOLDER + "media";
                    // The row exists and the list is refreshed before the server request, which
                    // gets the row id and the static media directory.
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
        // A non-array or malformed payload throws JSONException, which finishes the screen with
        // the parser message.
        DigipubContentsResponse opfAttributesObj;
        try {
            opfAttributesObj = new DigipubContentsResponse(new JSONArray(contentsObject));
            attributes.postValue(opfAttributesObj.opfAttributes);

            // In mission mode only attributes are published. Assignment mode filters assignments
            // by assignmentParam, and videos come from the spine only when attributes parsed.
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
    public void onSetActivity(String activityObject) {

        if (attributes.getValue() != null) {
            waitingToSetActivity = false;
            waitingActivityPayload = null;

            try {
                currentOpfEntry = new OpfManifestEntry(activityObject);
                // The position is the activity's index in the spine, so an activity listed third
                // gives 2 and one absent gives -1.
                currentPagePosition.postValue(attributes.getValue().spine.indexOf(currentOpfEntry.activityId));
                activityTitle.postValue(currentOpfEntry.activityName);

            } catch (JSONException e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
                errorMessage.postValue(e);
            }
        } else {
            // Attributes are missing, so the payload waits for contentParsingCompleted.
            waitingToSetActivity = true;
            waitingActivityPayload = activityObject;
        }
    }

    @Override
    public void onSetScore(String score) {

        // score must parse as an int, or NumberFormatException escapes. The attempt is stored
        // against the current entry, and newAttemptAdded is signalled with null.
        AttemptHelper.addAttemptFromDevice(application, Integer.parseInt(score), bookId, currentOpfEntry);
        newAttemptAdded.postValue(null);

        Log.d(TAG, "Adding score : " + Integer.parseInt(score) + " for book : " + bookId);
    }
}
