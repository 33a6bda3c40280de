/*
 * Fetches the available inputs on the IO dispatcher, passing the auth token in an AUTH header next
 * to a JSON content type.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * List all of the inputs that the TV has available
 *
 * @param auth Auth Token Received
 */
suspend fun RetrofitClient.listInputs(auth: String) = withContext(Dispatchers.IO) {
    val header: MutableMap<String, String> = mutableMapOf()
    header["Content-Type"] = "application/json"
    header["AUTH"] = auth

    service.listOfInputs(header)
}
