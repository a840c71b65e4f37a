/*
 * Shows the contact-service layout and wires its included title bar with a fixed title and a back
 * arrow that closes the screen.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding
import com.ralterix.android.moneysavehelper.ui.BaseActivity

/** The contact-service screen: the service QR code under a title bar. */
class ContactServiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_service)
        // title_bar is the include's id, and bind() needs that include's root.
        val titleBar = LayoutTitleBarBinding.bind(findViewById(R.id.title_bar))
        titleBar.tvTitle.text = "联系客服"
        titleBar.ivBack.setOnClickListener { finish() }
    }
}
