/*
 * Drives MainActivity under Robolectric through browsing: the search bar, home shortcuts, back and
 * forward, pull to refresh, the tab sheet, closing and restoring tabs, and intents from other
 * apps. Each test starts from launch, which waits for the tab set-up thread, and reaches tabs
 * through tabsManager and webWindows. Robolectric's WebView loads nothing, so tests use open or
 * call the client callbacks themselves to play the engine's part.
 */
package com.midavo.internet.browser

import android.content.Context
import android.graphics.Typeface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowsingTest {

    /**
     * Focus and a shown soft keyboard are set first so that a test can check the search hides the
     * keyboard. The search action is then sent as the keyboard would send it, and idle runs the
     * posted work.
     */
    private fun MainActivity.search(text: String) {
        shadowOf(this).setCurrentFocus(searchBar)
        getSystemService(InputMethodManager::class.java).showSoftInput(searchBar, 0)
        searchBar.setText(text)
        searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    private fun MainActivity.openTabSheet(): TabFragment {
        tabsButton.performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<TabFragment>().single()
    }

    private fun TabFragment.row(pos: Int): View {
        val list = requireView().findViewById<ListView>(R.id.tabs_list)
        // The row comes straight from the adapter with no recycled view, so it exists without
        // laying out the list.
        return list.adapter.getView(pos, null, list)
    }

    @Test
    fun searchBarLoadsAnHttpsAddressAsTypedAndClears() {
        val activity = launch().get()
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))

        activity.search("https://example.org/page")

        assertEquals("https://example.org/page", activity.tabsManager.currentWebView!!.url)
        assertEquals("", activity.searchBar.text.toString())
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun searchRules() {
        val activity = launch().get()

        activity.search("http://example.org")
        // An http address is not loaded as typed. The assertion expects it to become a Google
        // search query, unlike the https address in the test above.
        assertEquals("https://www.google.com/search?q=http://example.org", activity.tabsManager.currentWebView!!.url)

        // With no tab shown, nothing loads and the text stays.
        val tab = activity.tabsManager.currentWebView!!
        activity.findViewById<ViewGroup>(R.id.webview_holder).removeAllViews()
        activity.search("cats")
        assertEquals("cats", activity.searchBar.text.toString())
        // tab was taken before the holder was emptied, so its unchanged address shows that the
        // second search never reached it.
        assertEquals("https://www.google.com/search?q=http://example.org", tab.url)
    }

    @Test
    fun shortcutLoadsItsAddressAndHidesTheHomeView() {
        val activity = launch().get()
        // Page load callbacks are enabled before the click so that the load runs MyViewClient's
        // onPageStarted, which hides the home holder for any address but the bundled home page.
        shadowOf(activity.tabsManager.currentWebView).performSuccessfulPageLoadClientCallbacks()
        val shortcuts = activity.findViewById<RecyclerView>(R.id.shortcut_list)
        // Laying the list out creates its rows as children. getChildAt(1) is the second shortcut,
        // whose address the assertion expects to be Google's home page.
        shortcuts.layOut()

        shortcuts.getChildAt(1).performClick()
        idle()

        assertEquals("https://www.google.com", activity.tabsManager.currentWebView!!.url)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_holder).visibility)
        assertEquals(View.VISIBLE, activity.tabsManager.currentWebView!!.visibility)
    }

    @Test
    fun homeButtonShowsTheHomeView() {
        val activity = launch().get()
        activity.tabsManager.currentWebView!!.open("https://example.org/")
        assertFalse(activity.homeShows())

        activity.homeBtn.performClick()
        idle()

        assertEquals(MainActivity.HOMELOCALURL, activity.tabsManager.currentWebView!!.url)
        assertTrue(activity.homeShows())
    }

    @Test
    fun backAndForwardFollowTheTabHistory() {
        val activity = launch().get()
        val tab = activity.tabsManager.currentWebView!!
        tab.open("https://example.org/first")
        tab.open("https://example.org/second")
        assertTrue(activity.backBtn.isEnabled)
        assertEquals(1.0f, activity.backBtn.alpha)
        assertFalse(activity.forWordBtn.isEnabled)
        assertEquals(0.4f, activity.forWordBtn.alpha)

        activity.backBtn.performClick()
        // Robolectric's goBack calls no client, so onPageFinished is called by hand. It is what
        // refreshes the back and forward buttons for the shown tab.
        shadowOf(tab).webViewClient.onPageFinished(tab, tab.url)
        assertEquals("https://example.org/first", tab.url)
        assertTrue(activity.forWordBtn.isEnabled)
        assertEquals(1.0f, activity.forWordBtn.alpha)

        activity.forWordBtn.performClick()
        assertEquals("https://example.org/second", tab.url)
    }

    @Test
    fun pullToRefreshReloadsAndProgressBarFollowsTheLoad() {
        val activity = launch().get()
        val tab = activity.tabsManager.currentWebView!!
        // The refresh listener is read from SwipeRefreshLayout's private field by reflection and
        // called directly in place of a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true

        (listener.get(activity.swiper) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        shadowOf(tab).webChromeClient.onProgressChanged(tab, 60)

        assertEquals(1, shadowOf(tab).reloadInvocations)
        assertEquals(60, activity.findViewById<ProgressBar>(R.id.web_progress).progress)
    }

    @Test
    fun tabSheetListsAddsSwitchesAndClosesTabs() {
        val activity = launch().get()
        // A long click on the tabs button opens a second tab, taking the count from 1 to 2. The
        // new tab becomes current, which the bold row 1 then shows.
        activity.tabsButton.performLongClick()
        assertEquals(2, activity.shownTabCount())
        val first = activity.webWindows!![0]!!
        var sheet = activity.openTabSheet()
        assertEquals(2, sheet.requireView().findViewById<ListView>(R.id.tabs_list).adapter.count)
        val current = sheet.row(1).findViewById<TextView>(R.id.tab_text)
        assertEquals(Typeface.BOLD, current.typeface.style)
        assertEquals(R.drawable.ic_home, shadowOf(sheet.row(0).findViewById<ImageView>(R.id.website_icon_cont).drawable).createdFromResId)

        assertEquals("Close", sheet.row(0).findViewById<View>(R.id.close_tab_button).word())
        val add = sheet.requireView().findViewById<View>(R.id.add_button)
        assertEquals("New tab", add.word())
        add.performClick()
        idle()
        assertEquals(3, activity.webWindows!!.size)
        assertEquals(3, activity.shownTabCount())

        sheet = activity.openTabSheet()
        // The card of row 0 switches to the first tab, still on the home page, so the home view
        // shows.
        sheet.row(0).findViewById<View>(R.id.card).performClick()
        idle()
        assertSame(first, activity.tabsManager.currentWebView)
        assertTrue(activity.homeShows())

        sheet = activity.openTabSheet()
        // Closing row 2, a tab that is not shown, leaves the current tab as it was and takes the
        // count from 3 to 2.
        sheet.row(2).findViewById<View>(R.id.close_tab_button).performClick()
        idle()
        assertEquals(2, activity.webWindows!!.size)
        assertEquals(2, activity.shownTabCount())
        assertSame(first, activity.tabsManager.currentWebView)
    }

    @Test
    fun closingTheShownTabShowsANeighbourAndClosingTheLastOpensAFreshOne() {
        val activity = launch().get()
        activity.tabsManager.openNewTab()
        val first = activity.webWindows!![0]

        activity.tabsManager.closeTab(1)
        assertSame(first, activity.tabsManager.currentWebView)
        assertEquals(1, activity.shownTabCount())

        // Closing the only remaining tab is expected to open a fresh tab on the home page rather
        // than leave none.
        activity.tabsManager.closeTab(0)
        assertEquals(1, activity.webWindows!!.size)
        assertTrue(activity.webWindows!![0] !== first)
        assertSame(activity.webWindows!![0], activity.tabsManager.currentWebView)
        assertEquals(MainActivity.HOMELOCALURL, activity.tabsManager.currentWebView!!.url)
    }

    @Test
    fun tabsAreSavedOnStopAndRestoredAtTheNextStart() {
        val controller = launch()
        val activity = controller.get()
        activity.tabsManager.currentWebView!!.open("https://example.org/one")
        activity.tabsManager.openNewTab()
        activity.tabsManager.currentWebView!!.open("https://example.org/two")
        activity.tabsManager.openNewTab()
        activity.tabsManager.closeTab(2)
        // Of three tabs the third is closed, so two tabs with addresses remain. Pause and stop are
        // the steps on which they are expected to be saved.
        controller.pause().stop()

        // A second launch reads what the stop saved: both addresses come back in order, and the
        // last restored tab is current.
        val restored = launch().get()

        assertEquals(2, restored.webWindows!!.size)
        assertEquals(2, restored.shownTabCount())
        assertEquals("https://example.org/one", restored.webWindows!![0]!!.url)
        assertEquals("https://example.org/two", restored.webWindows!![1]!!.url)
        assertSame(restored.webWindows!![1], restored.tabsManager.currentWebView)
    }

    @Test
    fun restoreWithNoSavedStateOpensNothingExtra() {
        val context = RuntimeEnvironment.getApplication()
        // With firstrun false and no tabs saved by an earlier stop, the start is expected to open
        // no default tab, leaving no windows and no current tab.
        context.getSharedPreferences("com.mycompany.myAppName", Context.MODE_PRIVATE)
            .edit().putBoolean("firstrun", false).commit()

        val activity = launch().get()

        assertEquals(0, activity.webWindows!!.size)
        assertEquals(null, activity.tabsManager.currentWebView)
    }

    @Test
    fun linksFromOtherAppsOpenInATab() {
        val controller = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/cold")))
        val activity = controller.get()
        assertEquals("https://example.org/cold", activity.tabsManager.currentWebView!!.url)
        assertEquals(activity.webWindows!!.size, activity.shownTabCount())

        // A VIEW intent reaching the running activity opens its address in a new tab, taking the
        // count to 3. With a tabNumber extra, the address loads in that existing tab instead and
        // the count stays 3.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/warm")))
        assertEquals("https://example.org/warm", activity.tabsManager.currentWebView!!.url)
        assertEquals(3, activity.shownTabCount())

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/into")).putExtra("tabNumber", 0))
        assertEquals("https://example.org/into", activity.webWindows!![0]!!.url)
        assertEquals(3, activity.webWindows!!.size)
    }

    @Test
    fun tabNumberPastTheLastTabOpensANewTab() {
        val controller = launch()
        val activity = controller.get()

        // tabNumber 1 is past the only tab, index 0, so a new tab is opened for the address and
        // becomes current.
        controller.newIntent(Intent(Intent.ACTION_WEB_SEARCH, Uri.parse("https://example.org/past")).putExtra("tabNumber", 1))

        assertEquals(2, activity.webWindows!!.size)
        assertEquals("https://example.org/past", activity.tabsManager.currentWebView!!.url)
    }
}
