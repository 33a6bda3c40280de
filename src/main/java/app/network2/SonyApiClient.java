/*
 * Builds a Retrofit client for SonyService on an OkHttp client with full body logging and
 * 60-second timeouts. It also offers two static helpers that start pairing commands on a
 * main-dispatcher coroutine scope. The helpers do not use the service field: they hand the cookie
 * and arguments to SendCommand or SendSimpleRequest and return without waiting for any result.
 */
package app.network2;

import solmenia.app.tvremote.api.sony.SonyService;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.sony.pairing.SendCommand;
import app.sony.pairing.SendSimpleRequest;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


public final class SonyApiClient {
    /**
     * The session cookie the paired Sony TV set (sent as Cookie with every call); null until the
     * TV has accepted this phone.
     */
    public static String host;

    public final SonyService service;

    /** Opens the app (its appControl URI, JSON-quoted here for the request) on the paired TV, in the background. */
    public static void launchApp(String cookie, String registeredId, String appUri) {
        // Gson writes the URI as a JSON string literal, quotes and escapes included, so the value
        // handed on is already valid JSON text. For example, a double quote inside the URI comes
        // out backslash-escaped.
        String quotedUri = new com.google.gson.JsonPrimitive(appUri).toString();
        // A new scope is made on each call and the returned Job is dropped, so the caller cannot
        // wait for or cancel the command. The method returns once the coroutine is started.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new SendCommand(cookie, registeredId, quotedUri).run(continuation));
    }

    /** Sends one IRCC key code to the paired TV, in the background. */
    public static void sendKey(String cookie, String irccCode) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new SendSimpleRequest(cookie, irccCode).run(continuation));
    }

    public SonyApiClient(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        HttpLoggingInterceptor spec = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies, so any Cookie header
        // appears in the log too.
        spec.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // The call timeout caps the whole call at 60 seconds, on top of the separate 60-second
        // connect, read and write limits.
        builder.callTimeout(60L, unit);
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        builder.interceptors().add(spec);
        OkHttpClient client = builder.build();
        // Retrofit tries converter factories in the order they were added. The scalars converter
        // therefore handles String and primitive bodies, and Gson handles every other type.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…ent)\n            .build()");
        // create returns a proxy whose SonyService methods send HTTP calls resolved against
        // baseUrl. The cast matches the class passed in.
        Object create = retrofit.create(SonyService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(SonyService::class.java)");
        this.service = (SonyService) create;
    }
}
