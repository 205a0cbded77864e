/*
 * Requests a video download through an authenticated session. When the authentication chain emits,
 * the session token, device UUID, app ID, video file name and IV are posted to the download-video
 * endpoint, and the parsed response is emitted. The chain is cached so the request runs at most
 * once for all subscribers, and the getter delivers results on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.DownloadVideoRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.DownloadVideoResponse;

/**
 * Observable class for the DownloadVideo Request - an Authentication one
 */

public class DownloadVideoObservable extends AuthenticationObservable {

    private static final String TAG = "DeleteDeviceObservable";
    private Observable<DownloadVideoResponse> downloadVideoObservable;

    public DownloadVideoObservable(Context context, String appId, String videoFileName, String iv) {
        super(context);
        // The request parameters are captured by the lambda now, but nothing is sent until a
        // subscriber arrives.
        createDownloadVideoObservable(appId, videoFileName, iv);
    }

    private void createDownloadVideoObservable(String appId, String videoFileName, String iv) {
        downloadVideoObservable = authenticationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the DownloadVideo Request
                    AuthenticationResponse authenticationResponse = response;
                    // The app ID, video file name and IV are sent unchanged with the session
                    // token and UUID.
                    String responseString =  ApiCall.APICall(new DownloadVideoRequest(authenticationResponse.sessionToken,
                            UUID, appId, videoFileName, iv), downloadVideoUrl);
                    // The raw response is checked for connection and message errors before
                    // parsing; if either check throws, the error reaches subscribers instead of a
                    // response.
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    DownloadVideoResponse downloadVideoResponse = new DownloadVideoResponse(jsonObject);

                    return downloadVideoResponse;
                })).cache();
    }

    public Observable<DownloadVideoResponse> getDownloadVideoObservable() {
        return downloadVideoObservable.observeOn(AndroidSchedulers.mainThread());
    }

}
