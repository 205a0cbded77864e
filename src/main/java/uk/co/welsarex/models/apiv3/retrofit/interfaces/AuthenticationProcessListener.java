package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;

/**
 * Authentication process listener, provides callbacks for the authentication process.
 */
public interface AuthenticationProcessListener {
    /**
     * Will be called when authentication process finished successfully.
     *
     * @param response - authentication response.
     */
    void onAuthenticationCompleted(AuthenticationResponse response);

    /**
     * Will be called when handshake request failed.
     *
     * @param throwable - handshake exception.
     */
    void onHandshakeFailure(Throwable throwable);

    /**
     * Will be called when validation request failed.
     *
     * @param throwable - validation exception.
     */
    void onValidationFailure(Throwable throwable);

    /**
     * Will be called when authentication request failed.
     *
     * @param throwable - authentication exception.
     */
    void onAuthenticationFailure(Throwable throwable);

    /**
     * Called with a message when the flow should send the user back to the login screen.
     */
    void moveToLoginActivity(String message);

}
