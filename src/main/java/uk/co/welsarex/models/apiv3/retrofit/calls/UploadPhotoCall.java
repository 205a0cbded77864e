/*
 * Uploads one photo, given as a Base64 string, to a lesson on a chosen date and reports the
 * outcome to a PhotoUploadListener. The constructor sends the request at once. The callback either
 * reports success, reports failure, or on a 400, 401 or 403 starts authentication with this object
 * as its listener. A completed authentication rebuilds and resends the same upload, while
 * handshake, validation and authentication failures are all reported through onUploadFail. The
 * reauthenticated flag inherited from BaseCall decides whether a rejected upload starts
 * authentication or is reported.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.retrofit.ClassWorkBuilder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.PhotoUploadService;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

/**
 * Class used to perform photo upload API request using Retrofit
 */

public class UploadPhotoCall extends BaseCall implements AuthenticationProcessListener {
    private static final String TAG = "UploadPhotoCall";
    /**
     * Passed as the image format argument of every upload, so the Base64 data is always declared
     * as JPEG.
     */
    private static final String IMAGE_FORMAT = "image/jpeg";

    private PhotoUploadService service;
    private Call<JsonObject> call;
    /**
     * The lesson, photo and date are kept in fields so that a retry after authentication can
     * rebuild an identical request.
     */
    private LessonResponse lessonResponse;
    private String photoInBase64;
    private String selectedDate;

    private PhotoUploadListener mListener;

    /**
     * The request is enqueued before the constructor returns, so the listener must already be able
     * to handle callbacks.
     */
    public UploadPhotoCall(Context context, LessonResponse lessonResponse, String photoInBase64,
                           String selectedDate, PhotoUploadListener listener) throws NoInternetException {
        super(context);
        this.lessonResponse = lessonResponse;
        this.photoInBase64 = photoInBase64;
        this.mListener = listener;
        this.selectedDate = selectedDate;

        service = ClassWorkBuilder.getRetrofitInstance().create(PhotoUploadService.class);
        enqueueCall(false);

    }

    /**
     * Builds a new upload from the stored fields on each call, reading the session token at that
     * moment, so a retry uses the token stored when the retry is made. Both branches send
     * identical arguments; clone only decides whether the newly built call is cloned before it is
     * enqueued.
     */
    private void enqueueCall(boolean clone) {
        //Adding request to queue
        if (clone) {
            call = service.uploadPhoto(SharedPreferencesUtils.getSessionToken(context),
                    String.valueOf(lessonResponse.getClassId()), String.valueOf(lessonResponse.getLessonId()),
                    IMAGE_FORMAT, selectedDate,
                    createJson(photoInBase64)).clone();
        } else {
            call = service.uploadPhoto(SharedPreferencesUtils.getSessionToken(context),
                    String.valueOf(lessonResponse.getClassId()), String.valueOf(lessonResponse.getLessonId()),
                    IMAGE_FORMAT, selectedDate,
                    createJson(photoInBase64));

        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    //request is OK
                    Log.d(TAG, "PhotoUploadService succeeded");
                    mListener.onUploadSuccess();
                } else {
                    Log.d(TAG, "PhotoUploadService failed with error code : " + response.code());
                    // On the first attempt, an upload rejected with 400, 401 or 403 is resent after
                    // authentication; any other code, or any code after re-authentication, such as
                    // a 400 caused by the photo data itself, is reported as a failure.
                    if (!reauthenticated && (response.code() == 400 || response.code() == 401 || response.code() == 403)) {
                        //initiating authentication process again
                        initiateAuthentication(UploadPhotoCall.this);
                    } else {
                        mListener.onUploadFail(new Throwable("Lesson API : " + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                mListener.onUploadFail(t);
            }
        });

    }

    /**
     * Wraps the Base64 string as the request body; for example "abc" becomes {"image":"abc"}. It
     * is rebuilt for each attempt.
     */
    private JsonObject createJson(String photoInBase64) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("image", photoInBase64);

        return jsonObject;
    }


    /**
     * Handshake, validation and authentication failures all end the upload through onUploadFail
     * with the original Throwable, so the listener cannot tell from the callback which stage
     * failed.
     */
    @Override
    public void onHandshakeFailure(Throwable t) {
        mListener.onUploadFail(t);
    }

    @Override
    public void onValidationFailure(Throwable t) {
        mListener.onUploadFail(t);
    }

    @Override
    public void onAuthenticationFailure(Throwable t) {
        mListener.onUploadFail(t);
    }

    /**
     * Resends the same photo, lesson and date once; a further 400/401/403 is reported to the
     * listener instead of authenticating again.
     */
    @Override
    public void onAuthenticationCompleted(AuthenticationResponse response) {
        //enqueueing automatically again
        enqueueCall(true);
    }

    /**
     * The message is forwarded unchanged; the listener decides how to show the login screen.
     */
    @Override
    public void moveToLoginActivity(String message) {
        //moving to login again

        mListener.moveToLoginActivity(message);
    }

    /**
     * onUploadSuccess carries no data because the JSON reply body is never read.
     */
    public interface PhotoUploadListener {
        void onUploadSuccess();

        void onUploadFail(Throwable t);

        void moveToLoginActivity(String message);
    }
}
