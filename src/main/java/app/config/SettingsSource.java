package app.config;

import di.SettingsModule;
import settings.Settings;

public interface SettingsSource {
    Settings getSettings();

    abstract class Helper {
        // The source argument is not used; settings always come from the shared provider.
        public static Settings resolve(SettingsSource source) {
            // Nothing is cached here; each call asks the provider anew.
            return SettingsModule.Companion.settingsProvider().get();
        }
    }
}
