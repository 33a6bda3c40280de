/*
 * Declares Retrofit suspend calls for a TV's HTTP API: pairing calls (start, submit PIN, cancel)
 * with a fixed JSON content type and a raw string body, and key press, input listing and app
 * launch calls whose headers the caller passes per request.
 */
package solmenia.app.tvremote.api.garralia

import solmenia.app.tvremote.api.garralia.response.ListOfInputsResponse
import solmenia.app.tvremote.api.garralia.response.PairedResponse
import solmenia.app.tvremote.api.garralia.response.PairingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PUT

interface GarraliaService {
    @PUT("pairing/start")
    @Headers("Content-Type: application/json")
    suspend fun startPairing(@Body json: String): PairingResponse

    @PUT("pairing/pair")
    @Headers("Content-Type: application/json")
    suspend fun submitPIN(@Body json: String): PairedResponse

    /**
     * Has no fixed Content-Type, so any needed headers must come through the header map.
     */
    @PUT("key_command/")
    suspend fun buttonPress(@HeaderMap headers: Map<String, String>, @Body json: String): String

    @PUT("pairing/cancel")
    @Headers("Content-Type: application/json")
    suspend fun cancelPairing(@Body json: String)

    @GET("menu_native/dynamic/tv_settings/devices/name_input")
    suspend fun listOfInputs(@HeaderMap headers: Map<String, String>): ListOfInputsResponse

    @PUT("app/launch")
    suspend fun launchApp(@HeaderMap headers: Map<String, String>, @Body json: String): String
}
