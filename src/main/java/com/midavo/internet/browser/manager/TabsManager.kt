/*
 * Keeps the activity's list of tab web views in step with the holder frame, which shows one of
 * them at a time. setupTabs reads the saved bundle on a background thread, then on the UI thread
 * rebuilds each tab and shows the saved current one. It adds one more tab when the launch intent
 * is a view or web search action that carries data. saveState writes the tab count, the current
 * index and each view's state under "WV" plus the index, which is the layout setupTabs reads back.
 * The current tab is the list entry that is the same object as the holder's browser_page view.
 */
package com.midavo.internet.browser.manager

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.midavo.internet.browser.App
import com.midavo.internet.browser.MainActivity
import com.midavo.internet.browser.R
import com.midavo.internet.browser.view.MyWebView
import java.util.Vector

class TabsManager(var activity: MainActivity) {
    fun setupTabs() {
        if (webListTabs() != null) webListTabs()!!.clear()
        val layout = webLayout()
        layout!!.removeAllViews()
        // Preferences are read off the UI thread, and all view work is posted back with
        // runOnUiThread because views must be touched on the UI thread.
        class LoadRunner(activity: MainActivity) : Runnable {
            override fun run() {
                val mainBundle = BundleManager(activity).restoreFromPreferences()

                activity.runOnUiThread(Runnable {
                    // The value -1 means there is no bundle or no key, and it falls into the
                    // middle branch, which does nothing. A saved count of 0 opens one fresh tab
                    // instead.
                    val startCount = if ((mainBundle != null)) mainBundle.getInt("numtabs", -1) else -1
                    val intent: Intent = activity.getIntent()
                    var isValidStartState = false
                    if (intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_WEB_SEARCH) || intent.getAction().equals(Intent.ACTION_VIEW)) && intent.getDataString() != null) isValidStartState = true
                    if (startCount > 0) {
                        Log.d("LB", "RESTORING STATE")
                        val tabNumber = mainBundle!!.getInt("tabnumber", 0)
                        activity.tinyDB.putInt("currentItem", tabNumber)
                        for (n in 0 until startCount) {

                            val stateload = createWebView("na")
                            // A missing "WV" bundle gives null, so that tab starts blank.
                            mainBundle.getBundle("WV" + n.toString())?.let { stateload.restoreState(it) }
                            activity.webWindows?.add(stateload)
                            activity.tabsButton.setCount(activity.webWindows!!.size)
                            App.isInitialized = false
                        }
                        // When an intent URL is pending, the saved tab is not attached, because
                        // the intent's tab replaces the holder contents below. The tabNumber value
                        // must be below startCount, or get throws.
                        if (!isValidStartState) webLayout()?.addView(activity.webWindows?.get(tabNumber))
                    } else if (startCount != 0) {
                        if (activity.getIntent().getAction() != null && (activity.getIntent().getAction().equals(Intent.ACTION_WEB_SEARCH) || activity.getIntent().getAction().equals(Intent.ACTION_VIEW))) {
                            // nothing is done for these intents in this branch
                        }
                    } else if (startCount == 0) openNewTab()
                    if (isValidStartState) {
                        // The intent's tab is appended, so it sits at index size - 1, which is the
                        // index shown on the next lines.
                        webListTabs()?.add(createWebView(intent.getDataString()))
                        activity.tabsButton.setCount(activity.webWindows!!.size)
                        activity.webLayout?.findViewById<ViewGroup>(R.id.webview_holder)!!.removeAllViews()
                        activity.webLayout?.findViewById<ViewGroup>(R.id.webview_holder)!!.addView(if (activity.webWindows != null) activity.webWindows!!.get(activity.webWindows!!.size - 1) else null)
                        Log.d("LB", "onCreate ACTION_VIEW")
                    }
                })
            }
        }

        Thread(LoadRunner(activity)).start()
    }

    fun saveState() {
        val bundle = Bundle()
        val layout = webLayout()
        val pageView = layout?.findViewById<MyWebView>(R.id.browser_page)
        var currentitem = currentTabNumber
        // The value NO_ID means no list entry is on screen, and it is stored as tab 0.
        if (currentitem == WebView.NO_ID) currentitem = 0
        bundle.putInt("numtabs", webListTabs()!!.size)
        bundle.putInt("tabnumber", currentitem)
        // Tab states are written only while a browser_page view is attached. Otherwise numtabs is
        // still saved, and restoring creates that many blank tabs.
        if (pageView != null) {
            for (i in webListTabs()!!.indices) {
                val stateSave = Bundle()
                webListTabs()?.get(i)?.saveState(stateSave)
                bundle.putBundle("WV" + i.toString(), stateSave)
            }
        }
        BundleManager(activity).saveToPreferences(bundle)
    }

    /**
     * Compares by identity with a linear scan, and the last match wins. Returns 0 when the holder
     * is missing, or NO_ID when nothing matches.
     */
    val currentTabNumber: Int
        get() {
            if (webLayout() != null) {
                var i = 0
                val pageView = webLayout()!!.findViewById<WebView>(R.id.browser_page)
                var webviewnumber = WebView.NO_ID
                if (pageView != null) {
                    while (i < webListTabs()!!.size) {
                        if (webListTabs()!![i] === pageView) {
                            webviewnumber = i
                        }
                        i++
                    }
                }
                return webviewnumber
            }
            return 0
        }

    /**
     * The new tab is appended and replaces whatever the holder showed, so the newest tab becomes
     * current.
     */
    fun openNewTab() {
        webListTabs()?.add(createWebView(null))
        if (webLayout() != null) {
            webLayout()!!.removeAllViews()
            webLayout()!!.addView(if (webListTabs() != null) webListTabs()!![webListTabs()!!.size - 1] else null)
        }
        activity.tabsButton.setCount(webListTabs()!!.size)
    }

    fun createWebView(url: String?) : MyWebView {
        return MyWebView(activity, url)
    }

    val currentWebView: MyWebView?
        get() {
            val layout = webLayout()
            return layout!!.findViewById<MyWebView>(R.id.browser_page)
        }

    private fun webListTabs(): Vector<MyWebView?>? {
        return activity.webWindows
    }

    private fun webLayout(): FrameLayout? {
        return activity.webLayout?.findViewById<FrameLayout>(R.id.webview_holder)
    }


    /**
     * When the closed tab is on screen, its neighbour is shown: index pos - 1, or index 1 when pos
     * is 0. For example, closing A in [A,B,C] shows B, and after removal B sits at index 0. If it
     * was the only tab, openNewTab appends a replacement first, so the removal below leaves that
     * new tab in the list.
     */
    fun closeTab(pos: Int) {
        try {
            if (webListTabs() != null && webListTabs()!![pos] != null) webListTabs()!![pos]?.loadUrl("about:blank")
            activity.unregisterForContextMenu(webListTabs()?.get(pos))
            if (webListTabs() != null && webListTabs()!![pos] != null) webListTabs()!![pos]?.destroy()
            Log.d("lucid", "closing child count" + pos.toString() + "," + currentTabNumber)
            if (pos == currentTabNumber && pos <= webListTabs()!!.size - 1) if (currentWebView === webListTabs()?.get(pos))  //if it is current tab
                if (webListTabs()!!.size - 1 > 0) {
                    // show the neighbouring tab in place of the closed one
                    var newTabNumber = if (pos != 0) 0 else 1
                    if (pos > 0) newTabNumber = pos - 1
                    webLayout()!!.findViewById<ViewGroup>(R.id.webview_holder)!!.removeAllViews()
                    webLayout()!!.findViewById<ViewGroup>(R.id.webview_holder)!!
                        .addView(if (webListTabs() != null) webListTabs()!![newTabNumber] else null)
                } else openNewTab()
        } catch (ex: Exception) {
        }
        // Runs even if teardown above threw, because the catch swallows every Exception. An
        // out-of-range pos throws here instead.
        if (webListTabs() != null) webListTabs()!!.set(pos, null)
        if (webListTabs() != null) webListTabs()!!.removeAt(pos)
        // The count is refreshed after removal, so it reflects the remaining tabs.
        activity.tabsButton.setCount((if (webListTabs() != null) webListTabs()!!.size else null)!!)
    }

}
