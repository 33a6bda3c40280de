package app.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import solmenia.app.tvremote.api.GoogleApiService;

/**
 * Builds the Retrofit client of Google's OAuth 2.0 token endpoint and the Custom Search API. The
 * setting google.oauthUrl points the token endpoint at another server, and the system property
 * {@code googleapis.root} (a root URL such as http://127.0.0.1:8080/) takes the place of
 * https://www.googleapis.com/ when it is set.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static GoogleApiService create() {
        String root = System.getProperty("googleapis.root");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (root != null) {
            HttpUrl to = HttpUrl.get(root);
            client.addInterceptor(chain -> {
                HttpUrl url = chain.request().url();
                if (!url.host().equals("www.googleapis.com")) {
                    return chain.proceed(chain.request());
                }
                HttpUrl moved = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(chain.request().newBuilder().url(moved).build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("google.oauthUrl", "https://oauth2.googleapis.com/"))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GoogleApiService.class);
    }
}
