package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import uk.co.welsarex.models.apiv3.requests.AuthenticationRequest;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;

/**
 * Authentication service retrofit interface.
 * Contains one API v3 method for authentication request.
 */
public interface AuthenticationService {
    /**
     * Retrofit api method. Describes API v3 authentication request.
     *
     * @param request - authentication request.
     * @return - authentication response or error.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/authentication")
    Call<AuthenticationResponse> doAuthentication(@Body AuthenticationRequest request);
}
