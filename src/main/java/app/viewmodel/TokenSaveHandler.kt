package app.viewmodel

import com.bumptech.glide.manager.m_2
import app.util.PreferenceStore
import solmenia.app.tvremote.model.GGToken

/**
 * Mode 0 stores a received [GGToken] and reloads the photos;
 * any other mode clears the stored Google credentials.
 */
class TokenSaveHandler(
    val owner: GooglePhotosViewModel,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val token = o as GGToken
                val prefs = m_2.f()
                // The access token is stored, and this throws if the preference store is null.
                prefs!!.putValue(
                    token.access_token,
                    "google_access_token"
                )
                // The expiry is a wall-clock time: expires_in seconds times 1000, so 3600 gives
                // now plus 3600000 ms.
                m_2.f()!!
                    .putValue(
                        System.currentTimeMillis() + token.expires_in * 1000L,
                        "google_token_expired"
                    )
                // The page token is cleared first so the reload starts again from the first page.
                owner.pageToken = null
                owner.fetchPhotos(false)
            }
            else -> {
                // These stored values are cleared only if the preference store exists. The
                // view-model flags are reset either way.
                m_2.f()?.putValue("", "google_server_auth_code")
                m_2.f()?.putValue("", "google_access_token")
                m_2.f()?.putValue(0L, "google_token_expired")
                owner.isSignedIn.value = false
                owner.tokenError.value = false
                owner.hasServerAuthCode.value = false
            }
        }
    }
}
