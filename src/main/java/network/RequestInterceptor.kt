package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Fire TV clients' interceptor (0: the remote API on 8080, 1: the launcher on 8009): both talk
 * JSON, so every request says so before it goes out.
 */
class RequestInterceptor(private val client: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Accept", "application/json")
        return chain.proceed(request.build())
    }
}
