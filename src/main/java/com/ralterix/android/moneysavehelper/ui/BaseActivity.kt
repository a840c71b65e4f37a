/*
 * Gives the screens toast helpers as members.
 */
package com.ralterix.android.moneysavehelper.ui

import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.moneysavehelper.extensions.showToast as toastMessage

/** Base of the app's screens: short messages shown as toasts. */
open class BaseActivity : AppCompatActivity() {

    /**
     * The import alias is needed: an unqualified showToast here would resolve to this member and
     * call itself without end.
     */
    fun showToast(msg: String) = toastMessage(msg)

    fun showMessage(msg: String) = showToast(msg)
}
