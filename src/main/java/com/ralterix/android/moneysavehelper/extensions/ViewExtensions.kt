/*
 * Small helpers for views, toasts and tap handling. clickWithDelay is the only one that keeps
 * state: each call installs a listener with its own last accepted tap time. The three
 * click-listener aliases all use it with the default 500 ms.
 */
package com.ralterix.android.moneysavehelper.extensions

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment

object ViewExtensions {
    /** Marks a submit view as busy: it stops taking taps and shows a spinner. */
    fun startLoading(view: View) {
        view.isEnabled = false
        (view as? ViewGroup)?.addView(ProgressBar(view.context), 0)
    }
}

/** Runs [action] on a tap, ignoring further taps within [delay] ms of the last accepted one. */
fun View.clickWithDelay(delay: Long = 500, action: (View) -> Unit) {
    // Starts at -delay so the first tap always passes, whatever the clock reads.
    var lastClick = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With delay 500, a tap at 10000 runs, a tap at 10300 is ignored (300 < 500) and leaves
        // lastClick unchanged, and a tap at 10520 runs.
        if (now - lastClick >= delay) {
            lastClick = now
            action(it)
        }
    }
}

fun View.setOnClickWithDelay(action: (View) -> Unit) = clickWithDelay(action = action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = clickWithDelay(action = action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = clickWithDelay(action = action)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.showView() = setVisible()

fun Activity.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
fun Fragment.toast(msg: String) = requireActivity().showToast(msg)
