/*
 * Builds the app's confirm dialogs and the contact dialog. Every confirm-style function goes
 * through showMessageDialog, so all of them share one form: the message, a confirm button that
 * runs the callback, and a cancel button that only closes the dialog. showContactDialog instead
 * shows the QR image and leaves closing to its save callback.
 */
package com.ralterix.android.moneysavehelper.utils

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.moneysavehelper.R

object DialogUtils {

    /** The agreement text (its links stay tappable); confirming means the user agrees. */
    fun showAgreementDialog(context: Context, text: CharSequence, onAgree: () -> Unit) =
        showMessageDialog(context, text, onAgree)

    fun showLogoutDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) =
        showMessageDialog(context, message, onConfirm)

    fun showCancelAccountDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) =
        showMessageDialog(context, message, onConfirm)

    fun showConfirmDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) =
        showMessageDialog(context, message, onConfirm)

    fun showWarningDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) =
        showMessageDialog(context, message, onConfirm)

    /** Asks before cancelling the account. */
    fun showOptionalDialog(context: Context, onConfirm: () -> Unit) =
        showMessageDialog(context, "注销后账号数据将被删除且不可恢复，是否确定注销？", onConfirm)

    /** The service QR code with a save button, which hands this dialog to [onSave]. */
    fun showContactDialog(context: Context, onSave: (Dialog) -> Unit) {
        val qr = ImageView(context).apply { setImageResource(R.mipmap.c) }
        val dialog = AlertDialog.Builder(context)
            .setTitle("联系客服")
            .setView(qr)
            .setPositiveButton("保存二维码", null)
            .show()
        // Set after show so the tap does not dismiss the dialog; the callback decides.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onSave(dialog) }
    }

    /** A message with confirm and cancel; only confirm runs [onConfirm]. */
    private fun showMessageDialog(context: Context, message: CharSequence, onConfirm: () -> Unit) {
        // show() creates the dialog's views, so the message view can only be found after it.
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
        // Without LinkMovementMethod, a ClickableSpan in the message, such as AgreementLinkSpan,
        // would not react to taps; if no message view is found, nothing is changed.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }
}
