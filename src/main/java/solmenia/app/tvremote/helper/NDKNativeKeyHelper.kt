package solmenia.app.tvremote.helper

import android.util.Base64

class NDKNativeKeyHelper {
    companion object {
        private var instance: NDKNativeKeyHelper? = null
        /**
         * The shared helper, created on first use.
         */
        fun getInstance(): NDKNativeKeyHelper?{
            if (instance == null) instance = NDKNativeKeyHelper()
            return instance
        }

        /** getInstance under R8's name, which the Java callers use. */
        fun i(): NDKNativeKeyHelper? = getInstance()

        /**
         * The native "keys" library cannot load here, so each key is read from a system property
         * (for example -Dkeys.clientID=...) and is empty when the property is not set.
         */
        private fun setting(name: String): String = System.getProperty("keys.$name", "")!!
    }

        fun getNativePasswordEncode(): String = setting("nativePasswordEncode")
        fun getNativeGoogleKeyApi(): String = setting("nativeGoogleKeyApi")
        fun getGoogleCustomSearchCX(): String = setting("googleCustomSearchCX")
        fun getClientID(): String = setting("clientID")
        fun getClientSecret(): String = setting("clientSecret")
    // Decodes the native password and appends the native API key; empty on failure.
    fun getDecodedPassword():String{
        var passwordfinal = ""
        try {
            val base64Password64 = getNativePasswordEncode()
            val bytes = Base64.decode(base64Password64, Base64.DEFAULT)
            val pwdBase64 = String(bytes, Charsets.UTF_8)
            val unixPass = getNativeGoogleKeyApi()
            // The decoded text comes first, then the API key string, appended unchanged.
            passwordfinal = pwdBase64+unixPass
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return passwordfinal
    }
}
