/*
 * Retrofit interface for Fire TV control over HTTP: listing apps, remote and media commands,
 * keyboard text and backspace, PIN display and verification, and opening an app by id. Every call
 * takes a header map built by the caller. Each is a suspend function returning a Retrofit
 * Response, so non-success HTTP statuses come back in the Response rather than as exceptions.
 */
package solmenia.app.tvremote.api.firetv

import solmenia.app.tvremote.api.firetv.parameters.KeyActionTypeBody
import solmenia.app.tvremote.api.firetv.parameters.KeyboardTextRequestBody
import solmenia.app.tvremote.api.firetv.parameters.ScanRequestBody
import solmenia.app.tvremote.api.firetv.parameters.ShowAuthenticationChallengeRequestBody
import solmenia.app.tvremote.api.firetv.parameters.VerifyPinRequestBody
import solmenia.app.tvremote.api.firetv.response.FireTVAppInfo
import solmenia.app.tvremote.api.firetv.response.VerifyPinResponseBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FireTVRemoteAPI {

    @GET("/v1/FireTV/apps")
    suspend fun getApps(
        @HeaderMap headers: Map<String, String>
    ): Response<List<FireTVAppInfo>>

    /**
     * These overloads share one endpoint and differ only in whether a key-action body is sent
     * alongside the action query.
     */
    @POST("/v1/FireTV")
    suspend fun remoteCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<ResponseBody>

    @POST("/v1/FireTV")
    suspend fun remoteCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String,
        @Body keyActionTypeBody: KeyActionTypeBody
    ): Response<ResponseBody>

    /**
     * Sends the same request shape as the bodiless remoteCommand: a POST to /v1/FireTV carrying
     * only the action query.
     */
    @POST("/v1/FireTV")
    suspend fun sendKeyboardBackspace(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<ResponseBody>

    /**
     * The media overloads differ only in what is sent with the action query: no body, a scan
     * request or a key action.
     */
    @POST("/v1/media")
    suspend fun mediaCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Response<ResponseBody>

    @POST("/v1/media")
    suspend fun mediaCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String,
        @Body scanRequestBody: ScanRequestBody
    ): Response<ResponseBody>

    @POST("/v1/media")
    suspend fun mediaCommand(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String,
        @Body keyActionTypeBody: KeyActionTypeBody
    ): Response<ResponseBody>

    /**
     * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's path instead of the host root.
     */
    @POST("v1/FireTV/pin/verify")
    suspend fun verifyPin(
        @HeaderMap headers: Map<String, String>,
        @Body verifyPinRequestBody: VerifyPinRequestBody
    ): Response<VerifyPinResponseBody>

    @POST("/v1/FireTV/pin/display")
    suspend fun showAuthenticationChallenge(
        @HeaderMap headers: Map<String, String>,
        @Body showAuthenticationChallengeRequestBody: ShowAuthenticationChallengeRequestBody
    ): Response<ResponseBody>

    /**
     * Retrofit substitutes appId for {id}, URL-encoding it.
     */
    @POST("/v1/FireTV/app/{id}")
    suspend fun openApp(
        @HeaderMap headers: Map<String, String>,
        @Path("id") appId: String
    ): Response<ResponseBody>

    @POST("/v1/FireTV/keyboard")
    suspend fun sendKeyboardString(
        @HeaderMap headers: Map<String, String>,
        @Body keyboardTextRequestBody: KeyboardTextRequestBody
    ): Response<ResponseBody>
}
