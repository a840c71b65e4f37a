/*
 * Answers on/off questions by looking each flag up by name in the settings that SettingsSource
 * returns; this object keeps no copy, so every call reads it again.
 */
package com.ralterix.android.moneysavehelper.extensions

import app.config.SettingsSource

/** Feature flags read from the shared settings; all are off by default. */
object FeatureFlags {
    private fun flag(name: String): Boolean = SettingsSource.Helper.resolve(null).flag(name)

    fun isAgreementMode() = flag("isAgreementMode")
    fun isSubmitFlowEnabled() = flag("isSubmitFlowEnabled")
    fun isEnabled() = flag("isEnabled")
}
