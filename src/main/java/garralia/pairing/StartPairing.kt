/*
 * Begins pairing on the IO dispatcher by posting a fixed device id and name.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initiate the pairing sequence
 */
suspend fun RetrofitClient.startPairing() = withContext(Dispatchers.IO) {
    service.startPairing("{\"DEVICE_ID\":\"12345\",\"DEVICE_NAME\":\"TV Remote\"}")
}
