/*
 * Fetches the user's profile through an authenticated session and stores it locally. When the
 * authentication chain emits, the session token is posted to the profile endpoint and the response
 * is parsed. The user, device list and per-subschool badge and mission data are then written
 * through UserHelper before the response is emitted. The three constructors differ only in how the
 * parent authenticates: with temporary credentials, by default, or with a silent flag. The chain
 * is cached and delivered on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.ProfileRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.ProfileResponse;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.FirebaseUtils;

/**
 * Observable class for the Profile Request - an Authentication one
 */

public class ProfileObservable extends AuthenticationObservable {

    private Observable<ProfileResponse> profileObservable;

    public ProfileObservable(Context context, String tempUsername, String tempPassword) {
        super(context, tempUsername, tempPassword);
        createProfileObservable();
    }

    public ProfileObservable(Context context) {
        super(context);
        createProfileObservable();
    }

    public ProfileObservable(Context context, boolean isSilent) {
        super(context, isSilent);
        createProfileObservable();
    }

    private void createProfileObservable() {
        profileObservable = authenticationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the Profile Request
                    AuthenticationResponse authenticationResponse = response;
                    String responseString =  ApiCall.APICall(new ProfileRequest(authenticationResponse.sessionToken), profileUrl);
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        ProfileResponse profileResponse = new ProfileResponse(jsonObject);

                        // Local data is updated before emission, so subscribers find the stored
                        // profile already refreshed.
                        UserHelper.updateUserProfile(context, profileResponse.user, profileResponse.deviceList, profileResponse.subschoolToBadgeAndMissionsList);

                        return profileResponse;
                    }
                    catch (JSONException jsonException) {
                        FirebaseUtils.logNonFatalError(jsonException, "ProfileRequest response : " + responseString);
                        throw new ObservableException(context.getString(R.string.profile_update_error));
                    }
                })).cache();
    }

    public Observable<ProfileResponse> getProfileObservable() {
        return profileObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
