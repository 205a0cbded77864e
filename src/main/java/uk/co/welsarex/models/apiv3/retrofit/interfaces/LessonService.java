package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;

/**
 * Lesson service retrofit interface. Contains one API v3 method for all lesson request.
 */
public interface LessonService {
    /**
     * Returns every lesson for the given sub school. The Digi3Authorization header carries the
     * session credential.
     */
    @Headers("Content-Type:application/json")
    @GET("/v1/classes/get")
    Call<List<LessonResponse>> getAllLessons(@Query("sub_school_id") long subSchoolId,
                                             @Header("Digi3Authorization") String digiAuth);
}
