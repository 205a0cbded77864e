/*
 * Declares a Retrofit GET call that fetches the image list for one class, lesson and date, and
 * parses the body into a list of LessonPhotoResponse.
 */
package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;

public interface PhotoListService {

    /**
     * All four arguments travel as request headers, not query parameters, including the class,
     * lesson and date.
     */
    @Headers("Content-Type:application/json")
    @GET("/v1/homeclasswork/list/images")
    Call<List<LessonPhotoResponse>> getPhotoList (
            @Header("Digi3Authorization") String digiAuth,
            @Header("class_id") String classID,
            @Header("lesson_id") String lessonID,
            @Header("date") String date);
}
