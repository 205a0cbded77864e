package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.retrofit.ClassWorkBuilder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.PhotoListService;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

/**
 * Class used to perform get photo list for lesson using Retrofit
 */

public class PhotoListCall extends BaseCall implements AuthenticationProcessListener {
    private static final String TAG = "PhotoListCall";
    private PhotoListService service;
    private Call<List<LessonPhotoResponse>> call;
    private PhotoListCall.ListReceiveListener mListener;
    private LessonResponse lessonResponse;//lesson whose photos are requested
    private String selectedDate;


    /**
     * The lesson and date are kept so that a retry after re-authentication resends the same class
     * id, lesson id and date.
     */
    public PhotoListCall(Context context, LessonResponse response, String selectedDate, PhotoListCall.ListReceiveListener listener) throws NoInternetException {
        super(context);
        mListener = listener;
        lessonResponse = response;
        this.selectedDate = selectedDate;

        //creating Retrofit service
        service = ClassWorkBuilder.getRetrofitInstance().create(PhotoListService.class);
        enqueueCall(false);
    }


    /**
     * Method used for performing API photo list request
     */
    private void enqueueCall(boolean clone) {
        // Class and lesson ids go to the service as strings, and the token is read again on every
        // attempt so a retry uses the refreshed session.
        if (clone) {
            call = service.getPhotoList(SharedPreferencesUtils.getSessionToken(context),
                    String.valueOf(lessonResponse.getClassId()), String.valueOf(lessonResponse.getLessonId()),
                    selectedDate).clone();
        } else {
            call = service.getPhotoList(SharedPreferencesUtils.getSessionToken(context),
                    String.valueOf(lessonResponse.getClassId()), String.valueOf(lessonResponse.getLessonId()),
                    selectedDate);
        }

        //Enqueuing request
        call.enqueue(new Callback<List<LessonPhotoResponse>>() {
                         @Override
                         public void onResponse(Call<List<LessonPhotoResponse>> call, Response<List<LessonPhotoResponse>> response) {
                             if (response.isSuccessful()) {
                                 Log.d(TAG, "PhotoListService succeeded");
                                 mListener.onListReceived(response);
                             } else {
                                 // On the first attempt, 400, 401 and 403 start re-authentication
                                 // instead of reporting failure; the list is requested again from
                                 // onAuthenticationCompleted.
                                 if (!reauthenticated && (response.code() == 400 || response.code() == 401 || response.code() == 403)) {
                                     //initiating authentication process again
                                     initiateAuthentication(PhotoListCall.this);
                                } else if(response.code() == 404){
                                   mListener.onZeroPhotos();
                                 } else{
                                     // The message reads "Lesson API" here too, so only the code
                                     // tells photo-list failures apart from lesson failures.
                                     mListener.onListFailed(new Throwable("Lesson API : " + response.code()));
                                 }
                             }
                         }

                         @Override
                         public void onFailure(Call<List<LessonPhotoResponse>> call, Throwable t) {
                             mListener.onListFailed(t);
                         }
                     }

        );
    }

    @Override
    public void onHandshakeFailure(Throwable t) {
        mListener.onListFailed(t);
    }

    @Override
    public void onValidationFailure(Throwable t) {
        mListener.onListFailed(t);
    }

    @Override
    public void onAuthenticationFailure(Throwable t) {
        mListener.onListFailed(t);
    }

    /**
     * A completed authentication sends the list request again with unchanged arguments; a further
     * 400/401/403 answer is reported to the listener instead of authenticating again.
     */
    @Override
    public void onAuthenticationCompleted(AuthenticationResponse response) {
        //enqueueing automatically again
        enqueueCall(true);
    }

    @Override
    public void moveToLoginActivity(String message) {
        //moving to login again

        mListener.moveToLoginActivity(message);

    }


    public interface ListReceiveListener {
        //methods triggered after succeeding or failing with the request
        void onListReceived(Response<List<LessonPhotoResponse>> response);

        void onListFailed(Throwable t);

        //methods for moving to login screen
        void moveToLoginActivity(String message);

        /**
         * Called only for a 404 answer; callers must handle it apart from onListFailed.
         */
        void onZeroPhotos();
    }
}
