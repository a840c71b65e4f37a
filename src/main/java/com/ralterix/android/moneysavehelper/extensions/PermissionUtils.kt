/*
 * Gets runtime permissions behind an explanation dialog and saves a drawable image into the device
 * gallery. requestPermission checks the permissions first. Only when one is missing does it show a
 * dialog, whose confirm button registers a one-off launcher and starts the system request; the
 * answer then runs the success callback or shows the denial message. saveImageToAlbum decodes the
 * image, inserts a gallery row and writes PNG bytes into it, returning false at the first step
 * that fails.
 */
package com.ralterix.android.moneysavehelper.extensions

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ralterix.android.moneysavehelper.R

object PermissionUtils {
    /**
     * Storage permissions for saving to the gallery. From Android 10 the gallery is written
     * through MediaStore, which needs none (and from 13 these can no longer be granted).
     */
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyArray()
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Behaves exactly like requestPermission, under a second name.
     */
    fun requestWithRationale(
        activity: ComponentActivity, permissions: Array<String>, title: String, explain: String,
        deniedMsg: String, onGranted: () -> Unit
    ) = requestPermission(activity, permissions, title, explain, deniedMsg, onGranted)

    /**
     * Runs [onGranted] at once when [permissions] are held. Otherwise explains them ([title],
     * [explain]) and asks; a refusal, of the explanation or of the system request, shows [deniedMsg].
     */
    fun requestPermission(
        activity: ComponentActivity, permissions: Array<String>, title: String, explain: String,
        deniedMsg: String, onGranted: () -> Unit
    ) {
        // With an empty array all() is true, so on Android 10 and later a request for
        // storagePermissions skips the dialog and runs onGranted at once.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(explain)
            .setPositiveButton("确定") { _, _ ->
                lateinit var launcher: ActivityResultLauncher<Array<String>>
                // Registering on the registry directly, instead of in onCreate, is what allows
                // registration at tap time; such a launcher is not tied to the lifecycle and has
                // to be unregistered by hand.
                launcher = activity.activityResultRegistry.register(
                    "storage_permissions", ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher.unregister()
                    if (result.values.all { it }) onGranted() else activity.showToast(deniedMsg)
                }
                launcher.launch(permissions)
            }
            .setNegativeButton("取消") { _, _ -> activity.showToast(deniedMsg) }
            .show()
    }

    /** Writes the image [resId] (the service QR code by default) to the gallery; true when written. */
    fun saveImageToAlbum(context: Context, resId: Int = R.mipmap.c): Boolean {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId) ?: return false
        val values = ContentValues().apply {
            // The current time in milliseconds gives each saved file a different name from the
            // last.
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // use closes the stream after writing; the result is compress's own success flag, and a
        // null stream gives false.
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }
}
