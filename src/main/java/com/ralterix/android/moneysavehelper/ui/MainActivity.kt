/*
 * Hosts two tab fragments in one container and swaps between them when a tab label is tapped. Both
 * fragments are added once, so a switch only changes which one is visible and each keeps its state
 * while hidden.
 */
package com.ralterix.android.moneysavehelper.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabTwo
import com.ralterix.android.moneysavehelper.ui.screen.MoneySavingToolsFragment

/** The launcher: the tools tab and the mine tab, switched by showing one fragment and hiding the other. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = listOf<Fragment>(MoneySavingToolsFragment(), FragmentTabTwo())
        supportFragmentManager.beginTransaction().apply {
            tabs.forEach { add(R.id.fragment_container, it) }
            // Both fragments sit in the same container, so the second is hidden to leave the tools
            // tab showing.
            hide(tabs[1])
        }.commitNow()
        val labels = listOf<TextView>(findViewById(R.id.tab_tools), findViewById(R.id.tab_mine))
        labels.forEachIndexed { index, label ->
            label.setOnClickListener {
                supportFragmentManager.beginTransaction().apply {
                    tabs.forEachIndexed { i, tab -> if (i == index) show(tab) else hide(tab) }
                }.commitNow()
                // Only the tapped label is marked selected, so exactly one label is selected at a
                // time.
                labels.forEach { it.isSelected = it == label }
            }
        }
        // This matches the first fragment, the one left visible above.
        labels[0].isSelected = true
    }
}
