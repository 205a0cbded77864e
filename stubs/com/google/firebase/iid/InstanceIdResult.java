// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult: Google's service is not reachable here;
// the token is made on the device by FirebaseInstanceId.
package com.google.firebase.iid;

/**
 * The instance id token.
 */
public final class InstanceIdResult {

    private final String mToken;

    InstanceIdResult(String token) {
        mToken = token;
    }

    /**
     * Returns the token.
     */
    public String getToken() {
        return mToken;
    }
}
