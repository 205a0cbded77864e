package uk.co.welsarex.models.apiv3.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared Retrofit instance with a Gson converter.
 */
public class ApiV3Builder {
    //final constants
    private static final String BASE_URL = System.getProperty("welsarex.bookstore.url", "https://www.bookstore-api.example/");
    /**
     * Both getters share the same cached field, so whichever is called first fixes the base URL
     * for every later caller.
     */
    private static final String BETA_BASE_URL = "https://beta.bookstore-api.example/";

    private static Retrofit retrofit;

    /**
     * Lazy creation with no lock. Two threads calling at once could each build an instance, and
     * the last one wins.
     */
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitInstanceBeta() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BETA_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
