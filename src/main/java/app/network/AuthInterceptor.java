package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request with the OAuth access token as its bearer Authorization header.
 */
public final class AuthInterceptor implements Interceptor {
    public final String accessToken;

    public AuthInterceptor(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + this.accessToken)
                .build();
        return chain.proceed(request);
    }
}
