/*
 * Declares Retrofit suspend calls to a TV's HTTP control API, placing the app ID or key name into
 * the URL path and asking for JSON on each request.
 */
package solmenia.app.tvremote.api.roku

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RokuService {
    @GET("query/icon/{appId}")
    @Headers("Accept: application/json")
    suspend fun getIconApp(@Path("appId") appId: String): ResponseBody

    @POST("keypress/{key}")
    @Headers("Accept: application/json")
    suspend fun keypress(@Path("key") key: String)

    @GET("query/apps")
    @Headers("Accept: application/json")
    suspend fun queryTVChannels(): String

    @POST("launch/{appId}")
    @Headers("Accept: application/json")
    suspend fun launchApp(@Path("appId") appId: String): String

    /**
     * Sends the app ID as the contentID query parameter to the fixed launch/11 path.
     */
    @POST("launch/11")
    @Headers("Accept: application/json")
    suspend fun installApp(@Query("contentID") appId: String)
}
