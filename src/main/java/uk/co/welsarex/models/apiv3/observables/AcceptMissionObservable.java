/*
 * Accepts a mission on the server for the signed-in session. The authentication chain from the
 * superclass supplies a session token, which is sent with the mission id to the accept-mission
 * endpoint. The raw reply passes the shared connection and errorcode checks before it is parsed
 * into an AcceptMissionResponse. The result is cached, so one network request serves every
 * subscriber, and it is delivered on the main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.models.apiv3.requests.AcceptMissionRequest;
import uk.co.welsarex.models.apiv3.responses.AcceptMissionResponse;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.utilities.Log;

public class AcceptMissionObservable extends AuthenticationObservable {

    private final static String TAG = "DeleteDeviceObservable";

    private long mission_id;
    private Observable<AcceptMissionResponse> acceptMissionResponseObservable;

    public AcceptMissionObservable(Context context, long mission_id) {
        super(context);

        this.mission_id = mission_id;


        // Must run after super(context), which has already built authenticationObservable for
        // flatMap to chain onto.
        createAcceptMissionObservable();
    }


    private void createAcceptMissionObservable() {
        acceptMissionResponseObservable = authenticationObservable
                .flatMap(response -> Observable.fromCallable(() -> {

                    AuthenticationResponse authenticationResponse = response;

                    String apiResponse = ApiCall.APICall(new AcceptMissionRequest(authenticationResponse.sessionToken, mission_id), acceptMissionUrl);


                    getConnectionErrorCode(apiResponse);
                    getMessageErrorCode(apiResponse);

                    return processResponse(apiResponse);
                }))
                .cache();
    }

    public Observable<AcceptMissionResponse> getAcceptMissionObservable(){
        return acceptMissionResponseObservable
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Parses the reply in three ways. A MISSION_ALREADY_ACCEPTED errorcode becomes its localized
     * message. Any other errorcode is logged with its text and thrown as the server's errormsg. An
     * error-free body is parsed again into the response object.
     */
    private AcceptMissionResponse processResponse(String apiResponse) throws Exception {

        JSONObject responseJson = new JSONObject(apiResponse);

        if(responseJson.has("errorcode")){

            if(responseJson.getInt("errorcode") == Configuration.MISSION_ALREADY_ACCEPTED){
                throw new ApiMessageException(context.getString(R.string.mission_already_accepted));
            } else {
                Log.e(TAG, "ERROR-MESSAGE : " + responseJson.getString("errormsg") + " " + "ERROR-CODE : " +
                        responseJson.getString("errorcode") );
                throw new ApiMessageException(responseJson.getString("errormsg"));
            }

        }

        return new AcceptMissionResponse(new JSONObject(apiResponse));
    }




}
