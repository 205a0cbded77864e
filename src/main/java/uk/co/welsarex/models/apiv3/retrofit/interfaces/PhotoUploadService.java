/*
 * Declares a Retrofit POST call that uploads one image as a JSON body, with the class, lesson,
 * date and image format sent as headers.
 */
package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PhotoUploadService {
    /**
     * The reply stays a raw JsonObject, so callers read its fields by name instead of through a
     * response model.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/v1/homeclasswork/upload")
    Call<JsonObject> uploadPhoto(
            @Header("Digi3Authorization") String cookies,
            @Header("class_id") String classId,
            @Header("lesson_id") String lessonId,
            @Header("imageformat") String type,
            @Header("date") String date,
            @Body JsonObject base64);
}
