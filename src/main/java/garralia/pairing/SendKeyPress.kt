/*
 * Sends a single KEYPRESS action on the IO dispatcher, using the first two list elements as the
 * codeset and code.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Send a key press to the Garralia.
 *
 * @param auth Auth Token Received
 * @param keyCodes Codeset at index 0 and code at index 1
 */
suspend fun RetrofitClient.sendKeyPress(auth: String, keyCodes: ArrayList<*>) = withContext(Dispatchers.IO) {
    val header: MutableMap<String, String> = mutableMapOf()
    header["Content-Type"] = "application/json"
    header["AUTH"] = auth

    // Elements go in unquoted through toString, so [5, 12] gives CODESET: 5, CODE: 12, and a list
    // of fewer than two items throws.
    val keys = "{\"KEYLIST\": " + "[{\"CODESET\": ${keyCodes[0]},\"CODE\": ${keyCodes[1]},\"ACTION\":\"KEYPRESS\"}]}"

    service.buttonPress(header, keys)
}
