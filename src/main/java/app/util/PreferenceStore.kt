/*
 * Wraps the SharedPreferences file named share_prefs behind a single shared instance. Reads go
 * through getValue, which picks a getter by comparing the requested class, and writes go through
 * putValue, which picks a setter by the value's runtime type and applies the edit. The favorite
 * apps list and the four token maps are JSON strings stored under fixed keys and parsed again on
 * every read; parse errors are logged rather than thrown, giving null or a map holding only what
 * was read before the error.
 */
package app.util

import com.bumptech.glide.manager.m_2
import android.content.SharedPreferences
import solmenia.app.tvremote.application.RemoteApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import solmenia.app.tvremote.model.FavoriteApp

class PreferenceStore {
    companion object {
        /** Created with the class, on first use, after the application object exists. */
        @JvmField
        var instance: PreferenceStore? = PreferenceStore()

        /**
         * The instance field is a public var, so code that reassigns it changes what this returns.
         */
        fun getInstance(): PreferenceStore? = instance
    }

    val preferences: SharedPreferences =
        m_2.h().getSharedPreferences("share_prefs", 0)

    /**
     * Kotlin's Boolean, Float, Int and Long class literals are the primitive classes, so asking
     * with their boxed java.lang classes, or with null, gives null; missing keys give the defaults
     * passed here, for example an unset type_control reads as 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(clazz: Class<T>?, key: String?): T? =
        (if (clazz == String::class.java) {
            preferences.getString(key, "")
        } else {
            if (clazz == Boolean::class.java) preferences.getBoolean(
                key,
                false
            ) else if (clazz == Float::class.java) preferences.getFloat(
                key,
                0f
            ) else if (clazz == Int::class.java) Integer.valueOf(
                preferences.getInt(key, 0)
            ) else if (clazz == Long::class.java) java.lang.Long.valueOf(
                preferences.getLong(key, 0L)
            ) else null
        }) as T?

    fun getFavoriteApps(): ArrayList<FavoriteApp>? {
        // The type token allows null elements; any parse failure is logged and the method returns
        // null.
        val jsonString = getValue(String::class.java, "favorite_apps") as String?
        try {
            val type = object : TypeToken<ArrayList<FavoriteApp?>?>() {
            }.type
            return Gson().fromJson(jsonString, type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each read builds a fresh map, so changing it writes nothing back; a value that is not a
     * string throws on the cast, which is caught, leaving only the entries read before it.
     */
    val fireTvTokens: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            try {
                val jsonString = getValue(String::class.java, "firetv_connected_token") as String?
                if (jsonString != null) {
                    val jsonObject = JSONObject(jsonString)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObject[key] as String
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return map
        }
    /**
     * Parsed the same way as fireTvTokens, from the sony_registered_id key.
     */
    val sonyRegisteredIds: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            try {
                val jsonString = getValue(String::class.java, "sony_registered_id") as String?
                if (jsonString != null) {
                    val jsonObject = JSONObject(jsonString)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObject[key] as String
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return map
        }
    val ssConnectedTokens: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            try {
                val jsonString = getValue(String::class.java, "ss_connected_token") as String?
                if (jsonString != null) {
                    val jsonObject = JSONObject(jsonString)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObject[key] as String
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return map
        }
    /**
     * The !! never fails here, since the Int branch always returns a boxed value.
     */
    val typeControl: Int
        get() = (getValue(Int::class.java, "type_control")!! as Number).toInt()
    val garraliaConnectedTokens: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            try {
                val jsonString = getValue(String::class.java, "garralia_connected_token") as String?
                if (jsonString != null) {
                    val jsonObject = JSONObject(jsonString)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObject[key] as String
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return map
        }

    /**
     * A null value or a type not listed here leaves the editor empty, yet apply still runs; apply
     * updates memory at once and writes to disk in the background.
     */
    fun putValue(
        value: Any?,
        key: String?
    ) {
        val editor: SharedPreferences.Editor = preferences.edit()
        when (value) {
            is String -> {
                editor.putString(key, value)
            }
            is Boolean -> {
                editor.putBoolean(key, value)
            }
            is Float -> {
                editor.putFloat(key, value)
            }
            is Int -> {
                editor.putInt(key, value)
            }
            is Long -> {
                editor.putLong(key, value)
            }
        }
        editor.apply()
    }

    /** The names some callers give putValue. */
    fun save(value: Any?, key: String?) = putValue(value, key)

    fun put(value: Any?, key: String?) = putValue(value, key)

    fun saveString(value: String?, key: String?) = putValue(value, key)
}
