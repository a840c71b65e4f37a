/*
 * Keeps every setting as a string in one mutable map. load fills the map from the assets file read
 * as UTF-8, and set overwrites a key with value.toString(). baseUrl is read on each access, so a
 * change made through set shows up in the next request.
 */
package settings

import android.content.Context
import java.io.InputStreamReader
import java.util.Properties

/**
 * The app's one holder of settings: the values shipped in assets/settings.properties (server base
 * URL, channel, projectId, appClient and the variant flags). A flag that is absent reads as off.
 */
class Settings(private val values: MutableMap<String, String>) {

    fun string(key: String, default: String = ""): String = values[key] ?: default

    /**
     * Only text that toBoolean reads as true, which is "true" in any letter case, turns a flag on.
     * set(key, true) stores exactly that text.
     */
    fun flag(key: String): Boolean = values[key]?.toBoolean() ?: false

    fun set(key: String, value: Any) {
        values[key] = value.toString()
    }

    val baseUrl: String get() = string("server.baseUrl", "http://localhost:8080")

    companion object {
        const val FILE = "settings.properties"

        fun load(context: Context): Settings {
            val properties = Properties()
            context.assets.open(FILE).use { properties.load(InputStreamReader(it, Charsets.UTF_8)) }
            return Settings(properties.stringPropertyNames().associateWith { properties.getProperty(it) }.toMutableMap())
        }
    }
}
