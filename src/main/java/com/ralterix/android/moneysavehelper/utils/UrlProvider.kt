/*
 * Reads the agreement and privacy URLs from the settings on every call; the extra functions are
 * other names for the same two lookups.
 */
package com.ralterix.android.moneysavehelper.utils

import app.config.SettingsSource

/** The agreement and privacy page URLs, from the settings. */
object UrlProvider {
    fun getAgreementUrl(): String = SettingsSource.Helper.resolve(null).string("agreementUrl")

    fun getUserAgreementUrl() = getAgreementUrl()

    fun userAgreementUrl() = getAgreementUrl()

    fun getPrivacyUrl(): String = SettingsSource.Helper.resolve(null).string("privacyUrl")

    fun privacyUrl() = getPrivacyUrl()
}
