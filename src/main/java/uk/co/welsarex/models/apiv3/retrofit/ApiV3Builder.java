package uk.co.welsarex.models.apiv3.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared Retrofit instance per base URL, with a Gson converter.
 */
public class ApiV3Builder {
    //final constants
    private static final String BASE_URL = System.getProperty("welsarex.bookstore.url", "https://www.bookstore-api.example/");
    /**
     * Each getter keeps its own cached field, so the base URL matches the getter that was called.
     */
    private static final String BETA_BASE_URL = "https://beta.bookstore-api.example/";

    private static Retrofit retrofit;
    private static Retrofit retrofitBeta;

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
        if (retrofitBeta == null) {
            retrofitBeta = new Retrofit.Builder()
                    .baseUrl(BETA_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitBeta;
    }
}
