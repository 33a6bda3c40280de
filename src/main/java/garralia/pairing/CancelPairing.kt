/*
 * Sends a pairing cancel request on the IO dispatcher, built from the same fields SubmitPin uses
 * but with a fixed response value.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cancel a pairing if you are in the process of one
 *
 * @param pairingReqToken Pairing Response Token Received
 * @param challengeType Authentication Pairing Challenge Type
 */
suspend fun RetrofitClient.cancelPairing(
    pairingReqToken: Int,
    challengeType: Int
): Unit = withContext(Dispatchers.IO) {
    // Both Ints go in unquoted, so token 7 and type 1 give "CHALLENGE_TYPE":1 and
    // "PAIRING_REQ_TOKEN": 7.
    val body =
        "{\"DEVICE_ID\":\"12345\",\"CHALLENGE_TYPE\":$challengeType, \"RESPONSE_VALUE\": \"1111\", \"PAIRING_REQ_TOKEN\": $pairingReqToken}"
    service.cancelPairing(body)
}
