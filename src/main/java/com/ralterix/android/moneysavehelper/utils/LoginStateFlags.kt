/*
 * Answers the app's on/off variant questions, each by passing a fixed key to flag(). This object
 * stores nothing, so every call asks SettingsSource again.
 */
package com.ralterix.android.moneysavehelper.utils

import app.config.SettingsSource
import settings.Settings

/** The app's variant flags, each read from [Settings] under its own name; all are off by default. */
object LoginStateFlags {
    /**
     * Every function here reads its own key through this one helper; the key string, not the
     * function name, decides which setting is read.
     */
    private fun flag(name: String): Boolean = SettingsSource.Helper.resolve(null).flag(name)

    fun isReportEnabled() = flag("isReportEnabled")
    fun isServiceAgreementMode() = flag("isServiceAgreementMode")
    fun isUserAgreementMode() = flag("isUserAgreementMode")
    fun isChannelFirstMode() = flag("isChannelFirstMode")
    fun isShortVersionMode() = flag("isShortVersionMode")
    fun isVersionLabelMode() = flag("isVersionLabelMode")
    fun requirePhone() = flag("requirePhone")
    fun isSubscriber() = flag("isSubscriber")
    fun isExtendedLimit() = flag("isExtendedLimit")
    fun isImmersiveMode() = flag("isImmersiveMode")
    fun isSuggestionMode() = flag("isSuggestionMode")
    fun showPhoneField() = flag("showPhoneField")
    fun hasAgreeCheckbox() = flag("hasAgreeCheckbox")
    fun showClearPhone() = flag("showClearPhone")
    fun isAltVariant() = flag("isAltVariant")
    fun isCompact() = flag("isCompact")
    fun isPrivacyVariant() = flag("isPrivacyVariant")
    fun useImmersiveBar() = flag("useImmersiveBar")
    fun isDarkFontStyle() = flag("isDarkFontStyle")
    fun isTouristStyle() = flag("isTouristStyle")
    fun isVipPopupStyle() = flag("isVipPopupStyle")
    fun isOrderGatedStyle() = flag("isOrderGatedStyle")
    fun isPrivacyTermsStyle() = flag("isPrivacyTermsStyle")
    fun isAvatarInfoStyle() = flag("isAvatarInfoStyle")
}
