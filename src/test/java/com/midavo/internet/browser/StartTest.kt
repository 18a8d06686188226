package com.midavo.internet.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensOneTabOnTheHomePageWithSixShortcuts() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shortcuts = activity.findViewById<RecyclerView>(R.id.shortcut_list)
        shortcuts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        shortcuts.layout(0, 0, 1080, 1920)
        val names = (0 until shortcuts.childCount).map {
            shortcuts.getChildAt(it).findViewById<TextView>(R.id.Link_name).text.toString()
        }
        assertEquals(listOf("Facebook", "Google", "Twitter", "TikTok", "Youtuobe", "Instagram"), names)
        assertEquals(1, activity.webWindows!!.size)
        assertEquals(MainActivity.HOMELOCALURL, activity.tabsManager.currentWebView!!.url)
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("font_size", -1))
    }
}
