package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.retrofit.ClassWorkBuilder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.LessonService;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

/**
 * Class used to perform lessons calls using Retrofit
 */

public class LessonCall extends BaseCall implements AuthenticationProcessListener {
    private static final String TAG = "LessonCall";
    private LessonService service;
    private Call<List<LessonResponse>> call;
    private LessonReceiveListener mListener;
    private long subSchoolId;

    /**
     * The request starts from the constructor itself, so the listener must be ready before
     * construction; NoInternetException comes from the base constructor before any request is
     * made.
     */
    public LessonCall(Context context, long schoolId, LessonReceiveListener listener) throws NoInternetException {
        super(context);
        mListener = listener;
        this.subSchoolId = schoolId;
        //creating Retrofit service
        service = ClassWorkBuilder.getRetrofitInstance().create(LessonService.class);
        enqueueCall(false);
    }


    /**
     * Method used for performing API lesson request
     */
    private void enqueueCall(boolean clone) {
        // Each attempt rebuilds the call with the session token read at that moment, so a retry
        // after re-authentication sends the new token rather than the one from the first try.
        if (clone) {
            call = service.getAllLessons(subSchoolId, SharedPreferencesUtils.getSessionToken(context)).clone();
        } else {
            call = service.getAllLessons(subSchoolId, SharedPreferencesUtils.getSessionToken(context));
        }

        //Enqueuing request
        call.enqueue(new Callback<List<LessonResponse>>() {
                         @Override
                         public void onResponse(Call<List<LessonResponse>> call, Response<List<LessonResponse>> response) {
                             if (response.isSuccessful()) {
                                 Log.d(TAG, "LessonService succeeded");
                                 mListener.onLessonsReceived(response);
                             } else {
                                 Log.d(TAG, "LessonService failed with error code : " + response.code());
                                 // On the first attempt, codes 400, 401 and 403 are treated as an
                                 // expired or invalid session: the listener hears nothing yet, and
                                 // the outcome comes later through the authentication callbacks below.
                                 if (!reauthenticated && (response.code() == 400 || response.code() == 401 || response.code() == 403)) {
                                     //initiating authentication process again
                                     initiateAuthentication(LessonCall.this);
                                 } else {
                                     // Any other non-success code, or any code after re-authentication,
                                     // reaches the listener as a Throwable whose message carries only
                                     // the code, for example "Lesson API : 500".
                                     mListener.onLessonsFailed(new Throwable("Lesson API : " + response.code()));
                                 }
                             }
                         }

                         @Override
                         public void onFailure(Call<List<LessonResponse>> call, Throwable t) {
                             mListener.onLessonsFailed(t);
                         }
                     }

        );

    }

    @Override
    public void onHandshakeFailure(Throwable t) {
        mListener.onLessonsFailed(t);
    }

    @Override
    public void onValidationFailure(Throwable t) {
        mListener.onLessonsFailed(t);
    }

    @Override
    public void onAuthenticationFailure(Throwable t) {
        mListener.onLessonsFailed(t);
    }

    /**
     * After re-authentication the same lesson request is sent once more; if it again gets 400, 401
     * or 403, the failure is reported to the listener instead of authenticating again.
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


    /**
     * Exactly one of these methods is called per finished attempt; re-authentication in between
     * produces no callback of its own.
     */
    public interface LessonReceiveListener {
        //methods triggered after succeeding or failing with the request
        void onLessonsReceived(Response<List<LessonResponse>> response);

        void onLessonsFailed(Throwable t);

        //methods for moving to login screen
        void moveToLoginActivity(String message);
    }
}
