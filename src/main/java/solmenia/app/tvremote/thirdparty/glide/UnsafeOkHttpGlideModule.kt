package solmenia.app.tvremote.thirdparty.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import trust.TrustAllManager
import v4.LoggingInterceptor

@GlideModule
class UnsafeOkHttpGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient: OkHttpClient = try {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManager(4))
            val sslSocketFactory = SSLContext.getInstance("SSL").run {
                init(null, trustAllCerts, SecureRandom())
                socketFactory
            }

            OkHttpClient.Builder().apply {
                sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                addInterceptor(LoggingInterceptor(3))
            }
                .run {
                    build()
                }

        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
