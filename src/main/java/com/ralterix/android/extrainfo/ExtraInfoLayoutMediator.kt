/*
 * Loads filing info over HTTP inside the caller's coroutine scope. On success it fills the given
 * layout and wires its click. ExtraInfo is the decoded JSON body.
 */
package com.ralterix.android.extrainfo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.config.SettingsSource
import com.ralterix.android.repository.network.JsonHttp
import com.ralterix.android.repository.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

/** The app's filing info (e.g. its ICP number) and the page it links to. */
data class ExtraInfo(val text: String?, val link: String?)

/**
 * Shows the filing info fetched from the server in [layout] (its first TextView, or a new one);
 * a tap on the layout hands the info to the callback. The layout stays GONE if the fetch fails.
 */
class ExtraInfoLayoutMediator(private val layout: ViewGroup) {

    fun attach(scope: CoroutineScope, projectId: String, appClient: String, onClick: (ExtraInfo) -> Unit) {
        // Hidden first, so a failed or slow fetch never shows stale content.
        layout.visibility = View.GONE
        scope.launch {
            // Both values are URL-encoded, so a space becomes + and an & cannot split the query.
            val url = SettingsSource.Helper.resolve(null).baseUrl + "/api/extra-info?projectId=" +
                URLEncoder.encode(projectId, "UTF-8") + "&appClient=" + URLEncoder.encode(appClient, "UTF-8")
            val result = JsonHttp.request(url) { JsonHttp.gson.fromJson(it, ExtraInfo::class.java) }
            if (result !is NetworkResult.Success) return@launch
            val info = result.data
            // Reuses the first TextView child, or else appends one, so repeated calls keep a
            // single label.
            val textView = layout.children.filterIsInstance<TextView>().firstOrNull()
                ?: TextView(layout.context).also { layout.addView(it) }
            textView.text = info.text
            // Set only after success; the callback receives both the text and the link.
            layout.setOnClickListener { onClick(info) }
            layout.visibility = View.VISIBLE
        }
    }
}
