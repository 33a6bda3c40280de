/*
 * Realm-persisted playlist record storing an id, an optional name, a URL and a creation date.
 */
package solmenia.app.tvremote.model

import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * Because every constructor parameter has a default, the class also gets a no-argument
 * constructor, which Realm needs to create instances. A default build gets a random UUID id, a
 * null name, an empty url and the current time.
 */
open class IPTVPlaylist(
    id: String = UUID.randomUUID().toString(),
    name: String? = null,
    url: String = "",
    created: Date = Date(),
) : RealmObject() {
    open lateinit var id: String
    open var name: String? = null
    open lateinit var url: String
    open lateinit var created: Date

    /**
     * Copies the parameters into the lateinit fields, so they are set whenever an instance is
     * built.
     */
    init {
        this.id = id
        this.name = name
        this.url = url
        this.created = created
    }
}
