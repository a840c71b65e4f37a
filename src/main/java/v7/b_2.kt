/*
 * i reads its key from the settings that SettingsSource.Helper.resolve(null) returns, passing
 * default as text. a ignores its context and always returns a new instance.
 */
package v7

import android.content.Context
import app.config.SettingsSource

/** Reads named settings (e.g. projectId, appClient) from the shared settings. */
class b_2 private constructor() {

    /** The setting [key] as a string, or [default] (as a string) when it is not set. */
    fun i(key: String, default: Any): Any = SettingsSource.Helper.resolve(null).string(key, default.toString())

    companion object {
        fun a(context: Context): b_2 = b_2()
    }
}
