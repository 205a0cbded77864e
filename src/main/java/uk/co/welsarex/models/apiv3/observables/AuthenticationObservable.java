/*
 * Produces an AuthenticationResponse holding a session token, either by logging in over the
 * network or by reusing a token already held. The network path chains onto the superclass's
 * validationObservable and sends UUID, validation token and credentials to the authentication
 * endpoint. It then stores the returned token in shared preferences and in the shared static
 * field, and clears the in-progress flags. The instant path makes no request: it waits while
 * another instance is authenticating, then reports the current token with status 200. Subclasses
 * flatMap authenticationObservable to make their own authenticated calls.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.AuthenticationRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.ValidationResponse;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class AuthenticationObservable extends ValidationObservable {

    private final static String TAG = "AuthenticateObservable";
    /**
     * Package-private so subclasses in this package can chain onto it; createObservable sets it
     * during construction.
     */
    Observable<AuthenticationResponse> authenticationObservable;

    private String usernameOrEmail;
    private String password;

    private boolean isLoggingIn = false;

    AuthenticationObservable(Context context) {
        super(context);
        createObservable();
    }


    /**
     * Login constructor. isLoggingIn is set before createObservable, so the network path uses
     * these credentials and records the user after success.
     */
    AuthenticationObservable(Context context, String usernameOrEmail, String password) {
        super(context);
        this.usernameOrEmail = usernameOrEmail;
        this.password = password;

        this.isLoggingIn = true;

        createObservable();
    }


    /**
     * A silent instance makes getMessageErrorCode throw a silent-refresh message before any
     * credential cleanup or login redirect.
     */
    public AuthenticationObservable(Context context, boolean isSilent) {
        super(context, isSilent);
        createObservable();
    }


    private void createObservable() {
        // Takes the network path only when the static sessionToken is null and this instance holds
        // the authenticating role; otherwise the existing token is reused.
        if (sessionToken == null && instancePerformingAuthentication) {
            createAuthenticationObservable();
        } else {
            createInstantObservable();
        }
    }

    private void createAuthenticationObservable() {

        // Refresh session token using credentials.
        if( !isLoggingIn ){
            User currentUser = UserHelper.getCurrentUser(context);

            // With no current user, usernameOrEmail and password stay null.
            if( currentUser != null ) {
                usernameOrEmail = currentUser.getUsername();
                password = currentUser.getPassword();
            }
        }


        authenticationObservable = validationObservable
                .flatMap(response -> Observable.fromCallable(() -> {

            checkInternetConnection();

            ValidationResponse validationResponse = response;

            String authenticationApiResponse = ApiCall.APICall(new AuthenticationRequest(UUID, validationResponse.token, usernameOrEmail, password), authenticationUrl);

            getConnectionErrorCode(authenticationApiResponse);
            getMessageErrorCode(authenticationApiResponse);

            AuthenticationResponse returnedData = new AuthenticationResponse(new JSONObject(authenticationApiResponse));


            // The token is persisted and published in the static field before
            // authenticationCompleted clears the flags. An instance polling in
            // sleepIfAlreadyAuthenticating therefore never sees the flags cleared while the token
            // is still null.
            SharedPreferencesUtils.saveSessionToken(context, returnedData.sessionToken);

            sessionToken = returnedData.sessionToken;

            if( isLoggingIn ) {
                UserHelper.loginUserInDatabase(context, password, returnedData.user_Id);
                SharedPreferencesUtils.saveLoggedInUserIdValue(context, returnedData.user_Id);
            }

            authenticationCompleted();


            return returnedData;
        }))
                .cache();
    }



    private void createInstantObservable(){
        authenticationObservable = Observable.fromCallable(() -> {
            checkInternetConnection();

            sleepIfAlreadyAuthenticating();

            User currentUser = UserHelper.getCurrentUser(context);

            return new AuthenticationResponse(200, sessionToken, safeLongToInt(currentUser.getUserid()));

        }).subscribeOn(Schedulers.io());
    }

     public Observable<AuthenticationResponse> getAuthenticationObservable() {
        return authenticationObservable
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Out-of-range values are only logged. The cast keeps the low 32 bits, so 3000000000 becomes
     * -1294967296.
     */
    private static int safeLongToInt(long l) {
        if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            Log.d(TAG, l + " cannot be cast to int without changing its value.");
        }
        return (int) l;
    }

    /**
     * Polls every 500 ms while another instance is authenticating; an interrupt is logged and
     * polling continues. Afterwards, a null token with no ongoing process means that attempt
     * failed, so this throws authentication_error instead of returning a null token.
     */
    private void sleepIfAlreadyAuthenticating() throws ObservableException {
        while(ongoingAuthenticationProcess && ! instancePerformingAuthentication){
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                FirebaseUtils.logNonFatalError(e);
                e.printStackTrace();
            }
        }
        if( sessionToken == null && ! ongoingAuthenticationProcess ) {
            String message = context.getResources().getString(R.string.authentication_error);

            throw new ObservableException(message);
        }
    }
}
