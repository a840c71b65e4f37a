/*
 * Shows an image in a dialog and writes the same image to the gallery through PermissionUtils.
 */
package com.ralterix.android.moneysavehelper.utils

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.moneysavehelper.extensions.PermissionUtils

/** Shows a QR image and saves it to the gallery. */
class QrSaveDialog(private val activity: Activity) {

    /** Shows [resId], saves it, and tells [onResult] whether the save worked. */
    fun show(resId: Int, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setView(ImageView(activity).apply { setImageResource(resId) })
            .setPositiveButton("确定", null)
            .show()
        // The save runs as soon as the dialog appears, not on its button, which only closes the
        // dialog.
        onResult(PermissionUtils.saveImageToAlbum(activity, resId))
    }
}
