/*
 * Holds MainActivity weakly, so each callback returns at once once the activity is gone, and
 * otherwise pushes page-load events into its views, buttons and history.
 */
package com.midavo.internet.browser.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.midavo.internet.browser.MainActivity
import com.midavo.internet.browser.R
import java.lang.ref.WeakReference

/**
 * The WebViewClient of every tab. Only the shown tab changes the home view and the buttons; every
 * finished page goes to the history.
 */
class MyViewClient(private val activity: WeakReference<MainActivity>) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val mainActivity = activity.get() ?: return
        // Compared by reference, so a background tab's load never toggles the home holder that all
        // tabs share.
        if (mainActivity.tabsManager.currentWebView !== view) return
        val homeLayout = mainActivity.webLayout?.findViewById<FrameLayout>(R.id.home_holder)
        // Only the local home address swaps the WebView for the home view; any other url, null
        // included, shows the page.
        if (url == MainActivity.HOMELOCALURL) {
            view.visibility = View.GONE
            homeLayout?.visibility = View.VISIBLE
        } else {
            homeLayout?.visibility = View.GONE
            view.visibility = View.VISIBLE
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val mainActivity = activity.get() ?: return
        if (mainActivity.tabsManager.currentWebView === view) {
            mainActivity.setBackButtonEnabled(view.canGoBack())
            mainActivity.setForwardButtonEnabled(view.canGoForward())
        }
        // Runs for background tabs too, passing the title and url exactly as the engine reports
        // them.
        mainActivity.updateHistory(view.title, url)
    }
}
