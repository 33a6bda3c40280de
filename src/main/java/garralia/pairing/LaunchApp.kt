/*
 * Posts an app-launch request on the IO dispatcher, with the auth token in a header and a
 * hand-built JSON body naming the namespace, app id and message.
 */
package garralia.pairing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launch an app on the Garralia
 *
 * @param auth Auth Token Received
 * @param appName Message for the app; sent as a quoted string when it starts with "http"
 * @param nameSpace Namespace to the APP
 * @param appId ID representation of the APP
 */
suspend fun RetrofitClient.launchApp(
    auth: String,
    appName: String?,
    nameSpace: Int,
    appId: String
) = withContext(Dispatchers.IO) {
    val header: MutableMap<String, String> = mutableMapOf()
    header["Content-Type"] = "application/json"
    header["AUTH"] = auth

    // A null message becomes an empty string and one starting with "http" is quoted; any other
    // value goes in raw, so it must already be valid JSON, such as a number or a quoted literal.
    val body = if (appName != null){
        if (appName.startsWith("http")){
            "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": \"$appName\"}}"
        }else{
            "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": $appName}}"
        }
    }else{
        "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": \"\"}}"
    }

    service.launchApp(header, body)
}
