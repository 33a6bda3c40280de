/*
 * Declares Retrofit suspend calls to a TV's appControl, IRCC and accessControl paths, each taking
 * caller headers and a raw string body and returning a Retrofit Response whose status code can be
 * checked.
 */
package solmenia.app.tvremote.api.sony

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SonyService {

    /**
     * Three methods post to this same path, so only their headers and body tell the requests
     * apart.
     */
    @POST("sony/appControl")
    suspend fun sendText(@HeaderMap headers: Map<String, String>, @Body body: String): Response<JsonObject>

    @POST("sony/appControl")
    suspend fun launchApp(@HeaderMap headers: Map<String, String>, @Body body: String): Response<JsonObject>

    @POST("sony/IRCC")
    suspend fun sendCommand(@HeaderMap headers: Map<String, String>, @Body body: String): Response<String>

    @POST("sony/appControl")
    suspend fun getApps(@HeaderMap headers: Map<String, String>, @Body body: String): Response<String>

    @POST("sony/accessControl")
    suspend fun register(@HeaderMap headers: Map<String, String>, @Body json: String): Response<JsonObject>
}
