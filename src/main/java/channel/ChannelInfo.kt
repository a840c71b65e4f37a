/*
 * Returns the channel name stored under the "channel" setting key.
 */
package channel

import settings.Settings

/** The distribution channel the app was shipped for. */
class ChannelInfo(private val settings: Settings) {
    fun getChannel(): String = settings.string("channel")
}
