package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import uk.co.welsarex.models.apiv3.requests.HandshakeRequest;
import uk.co.welsarex.models.apiv3.retrofit.responses.HandshakeResponse;

/**
 * Handshake service retrofit interface. Contains one API v3 method for handshake request.
 */
public interface HandshakeService {
    /**
     * Retrofit api method. Describes API v3 handshake request.
     *
     * @param request - handshake request.
     * @return - handshake response or error.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/handshake")
    Call<HandshakeResponse> doHandshake(@Body HandshakeRequest request);
}
