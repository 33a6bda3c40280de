package solmenia.app.tvremote.helper

import android.util.Base64

class NDKNativeKeyHelper {
    companion object {
        init {
            // Loaded once, when the companion is first touched, before any external method can be
            // called.
            System.loadLibrary("keys")
        }

        private var instance: NDKNativeKeyHelper? = null
        /**
         * Returns null unless instance was assigned elsewhere; nothing shown here assigns it.
         */
        fun getInstance(): NDKNativeKeyHelper?{
            return instance
        }
    }

        external fun getNativePasswordEncode(): String
        external fun getNativeGoogleKeyApi(): String
        external fun getGoogleCustomSearchCX(): String
        external fun getClientID(): String
        external fun getClientSecret(): String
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
