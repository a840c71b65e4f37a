/*
 * Opens a web page inside the app, with the title bar on top. start() packs the URL and title into
 * the intent, and onCreate reads them back under the same keys. The back arrow only finishes this
 * activity.
 */
package com.ralterix.android.moneysavehelper.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding

/** Shows one web page (agreement, privacy, filing info) under a title bar. */
class SimpleBrowserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_browser)
        // title_bar is the id the including layout gives the title bar, so bind() receives that
        // include's root.
        val titleBar = LayoutTitleBarBinding.bind(findViewById(R.id.title_bar))
        titleBar.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        titleBar.ivBack.setOnClickListener { finish() }
        findViewById<WebView>(R.id.web_view).apply {
            // Keeps links and redirects inside this page instead of an outside browser.
            webViewClient = WebViewClient()
            // A missing URL extra becomes an empty string, because loadUrl takes a non-null
            // String.
            loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, SimpleBrowserActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
