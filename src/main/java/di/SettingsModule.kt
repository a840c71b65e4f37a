/*
 * Loads Settings from the app's assets once, when Koin first asks for it. settingsProvider looks
 * that instance up on every get(), so Koin must already be started.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import settings.Settings
import java.util.function.Supplier

/** The Koin module that provides the one shared [Settings]. */
class SettingsModule {
    companion object {
        val module = module {
            single { Settings.load(androidContext()) }
        }

        fun settingsProvider(): Supplier<Settings> = Supplier { GlobalContext.get().get<Settings>() }
    }
}
