package garralia.pairing

import solmenia.app.tvremote.api.garralia.GarraliaService
import h3.TrustAllManager
import id.b0_2
import id.c0_2
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import v4.LoggingInterceptor
import vd.ConnectionSpecBuilder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class RetrofitClient(baseUrl: String) {
    val service: GarraliaService

    init {
        val trustAllCerts: Array<TrustManager> = arrayOf(TrustAllManager(2))
        val specs = ConnectionSpecBuilder().apply { c = 4 }
        val sslContext: SSLContext = SSLContext.getInstance("SSL").apply {
            init(null, trustAllCerts, null)
        }
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        val clientBuilder = b0_2().apply {
            a(60L, TimeUnit.SECONDS)
            e(TimeUnit.SECONDS)
            c(60L, TimeUnit.SECONDS)
        }.apply {
            d(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            b(LoggingInterceptor(2))
            c.add(specs)
        }

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(c0_2(clientBuilder))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        service = retrofit.create(GarraliaService::class.java)
    }
}
