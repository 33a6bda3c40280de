/*
 * Answers a pairing challenge on the IO dispatcher, sending the PIN as the quoted RESPONSE_VALUE
 * with the token and challenge type unquoted.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RetrofitClient.submitPin(
    pairingReqToken: Int,
    pin: String,
    challengeType: Int
) = withContext(Dispatchers.IO) {
    val body =
        "{\"DEVICE_ID\":\"12345\",\"CHALLENGE_TYPE\":$challengeType, \"RESPONSE_VALUE\": \"$pin\", \"PAIRING_REQ_TOKEN\": $pairingReqToken}"
    service.submitPIN(body)
}
