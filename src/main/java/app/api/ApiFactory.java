package app.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import solmenia.app.tvremote.api.GoogleApiService;

/** Builds the Retrofit client of Google's OAuth 2.0 token endpoint; the setting google.oauthUrl points it at another server. */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static GoogleApiService create() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("google.oauthUrl", "https://oauth2.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GoogleApiService.class);
    }
}
