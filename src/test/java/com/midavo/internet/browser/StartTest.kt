/*
 * Checks, under Robolectric, the main activity's state right after launch: six labelled shortcut
 * rows with icons, an ad slot, four labelled navigation buttons, a visible home holder, one tab on
 * the local home page and a stored font size of 2.
 */
package com.midavo.internet.browser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensOneTabOnTheHomePageWithSixShortcuts() {
        val activity = launch().get()

        val shortcuts = activity.findViewById<RecyclerView>(R.id.shortcut_list)
        // A RecyclerView attaches its item views only during layout, so without this step
        // childCount would be zero.
        shortcuts.layOut()
        val rows = (0 until shortcuts.childCount).map { shortcuts.getChildAt(it) }
        assertEquals(listOf("Facebook", "Google", "Twitter", "TikTok", "Youtuobe", "Instagram"),
            rows.map { it.findViewById<TextView>(R.id.Link_name).text.toString() })
        // Each row needs a drawable set on its icon, not just an icon view.
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.Link_icon).drawable) }
        assertTrue(activity.findViewById<View>(R.id.adView) is AdView)
        assertEquals(listOf("Back", "Forward", "Home", "Settings"),
            listOf(activity.backBtn, activity.forWordBtn, activity.homeBtn, activity.settingsBtn).map { it.word() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_holder).visibility)
        assertEquals(1, activity.webWindows!!.size)
        assertEquals(1, activity.shownTabCount())
        assertEquals(MainActivity.HOMELOCALURL, activity.tabsManager.currentWebView!!.url)
        // The fallback of -1 makes a missing key fail instead of passing.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("font_size", -1))
    }
}
