package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import uk.co.welsarex.models.apiv3.requests.ValidationRequest;
import uk.co.welsarex.models.apiv3.retrofit.responses.ValidationResponse;

/**
 * Validation service retrofit interface. Contains one API v3 method for validation request.
 */
public interface ValidationService {
    /**
     * Retrofit api method. Describes API v3 validation request.
     *
     * @param request - validation request.
     * @return - validation response or error.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/validation")
    Call<ValidationResponse> doValidation(@Body ValidationRequest request);
}
