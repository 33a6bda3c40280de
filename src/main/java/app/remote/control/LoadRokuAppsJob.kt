package app.remote.control

import android.util.Xml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import remote.RemoteController
import solmenia.app.tvremote.model.RokuChannel
import java.io.StringReader

/**
 * Loads the channels installed on the connected Roku (ECP "query/apps"), keeps them in
 * RemoteController.apps and hands them to the callback. With no Roku connected, or when the
 * request fails, the callback gets an empty list and the kept list stays as it was.
 */
class LoadRokuAppsJob(private val callback: ((List<RokuChannel>) -> Unit)?) {
    suspend fun run() {
        try {
            val api = RemoteController.client
            if (api != null) {
                val xml = withContext(Dispatchers.IO) {
                    api.queryTVChannels()
                }
                val channels = parseChannels(xml)
                RemoteController.apps = channels
                callback?.invoke(channels)
                return
            }

            callback?.invoke(emptyList())
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback?.invoke(emptyList())
        }
    }

    companion object {
        /** Reads each `<app id="...">name</app>` of the ECP answer as a channel. */
        fun parseChannels(xml: String): List<RokuChannel> {
            val channels = ArrayList<RokuChannel>()
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "app") {
                    val id = parser.getAttributeValue(null, "id")
                    val name = parser.nextText().trim()
                    if (id != null) {
                        channels.add(RokuChannel(id, name))
                    }
                }
                event = parser.next()
            }
            return channels
        }
    }
}
