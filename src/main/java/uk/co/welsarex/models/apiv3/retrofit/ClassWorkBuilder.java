package uk.co.welsarex.models.apiv3.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared Retrofit instance with a Gson converter for the class-work API (lessons and
 * their photos), separate from ApiV3Builder's.
 */
public class ClassWorkBuilder {
    /**
     * The system property welsarex.classwork.url overrides the URL. Retrofit rejects a base URL
     * that does not end with a slash.
     */
    private static final String BASE_URL = System.getProperty("welsarex.classwork.url", "https://www.bookstore-api.example/");

    private static Retrofit retrofit;

    /**
     * The shared instance, built on first use against the class-work base URL.
     */
    public static Retrofit getRetrofitInstance() {
        // Built once and reused. A property set after this class has loaded has no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
