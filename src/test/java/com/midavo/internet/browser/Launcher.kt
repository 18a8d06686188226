package com.midavo.internet.browser

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: opens the app as the launcher does, or with -Durl=ADDRESS as a VIEW intent
 * does, and prints what the screen then holds. Run it with: mvn -q test -Dtest=Launcher [-Durl=ADDRESS]
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val url = System.getProperty("url")
        val intent = if (url.isNullOrEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val activity = launch(intent).get()
        // Robolectric's WebView loads nothing: play the engine's part for the shown page.
        val tab = activity.tabsManager.currentWebView!!
        shadowOf(tab).webViewClient.onPageStarted(tab, tab.url, null)
        idle()
        println("tabs: " + activity.shownTabCount())
        println("address: " + tab.url)
        println("shows: " + if (activity.homeShows()) "home view" else "page")
    }
}
