/*
 * Builds one Retrofit service for a base URL over an OkHttp client that accepts any server
 * certificate and host name, logs full bodies and allows 60 seconds each to connect, read and
 * write. Every request helper in this package goes through its service.
 */
package garralia.pairing

import solmenia.app.tvremote.api.garralia.GarraliaService
import trust.TrustAllManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.net.TrustAllHostnameVerifier
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class RetrofitClient(baseUrl: String) {
    /**
     * Set once in init, so all helpers share one client and its timeouts.
     */
    val service: GarraliaService

    init {
        val trustAllCerts: Array<TrustManager> = arrayOf(TrustAllManager(2))
        val specs = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val sslContext: SSLContext = SSLContext.getInstance("SSL").apply {
            init(null, trustAllCerts, null)
        }
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        val clientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
        }.apply {
            // This is the same trust manager the SSL context was initialised with, cast to the
            // X509TrustManager that this OkHttp overload takes.
            sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            hostnameVerifier(TrustAllHostnameVerifier(2))
            interceptors().add(specs)
        }

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        service = retrofit.create(GarraliaService::class.java)
    }
}
