/*
 * Runs the browser's main screen, keeping its web views, toolbar buttons and search bar in step
 * with whichever tab TabsManager reports as current. onCreate must run first: it inflates the page
 * layout into the content frame, builds the TabsManager and the home shortcut list, and then wires
 * the refresh, home, settings, back, forward, search and tab buttons. As the UIController, it
 * receives callbacks from the web views that enable or dim the back and forward buttons and record
 * visited pages in history. Tab state is saved in onStop, and the first resume after install opens
 * a tab. View and search intents arriving in onNewIntent go either to a numbered window or to a
 * new one.
 */
package com.midavo.internet.browser

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.midavo.internet.browser.controller.UIController
import com.midavo.internet.browser.history.HistoryRepository
import com.midavo.internet.browser.history.entite.History
import com.midavo.internet.browser.home.HomeAdapter
import com.midavo.internet.browser.home.Link
import com.midavo.internet.browser.manager.TabsManager
import com.midavo.internet.browser.view.MyWebView

import de.mrapp.android.tabswitcher.view.TabSwitcherButton

import kotlinx.coroutines.launch

import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Vector

class MainActivity : AppCompatActivity(),UIController{



    lateinit var toolbar: Toolbar
    lateinit var swiper: SwipeRefreshLayout
    lateinit var searchBar: EditText
    lateinit var tabsButton: TabSwitcherButton
    lateinit var backBtn : ImageButton
    lateinit var forWordBtn : ImageButton
    lateinit var homeBtn : ImageButton
    lateinit var settingsBtn : ImageButton
    lateinit var tabsManager : TabsManager
    /**
     * Key-value store read for "isDark" when settings return and written with "font_size" on first
     * run.
     */
    lateinit var tinyDB : TinyDB
    /**
     * Private preferences file that holds the "firstrun" flag checked in onResume.
     */
    var prefs: SharedPreferences? = null
    var imageString : String? = null
    var mainContent: FrameLayout? = null
    var webLayout: FrameLayout? = null
    /**
     * List of web views used only by onNewIntent and openURLInNewTab; it is kept apart from the
     * tabs held by tabsManager.
     */
    var webWindows: Vector<MyWebView?>? = null

    /**
     * Must be registered as a field initializer, before the activity is created. On every return
     * from SettingsActivity it reapplies settings to the current tab, whatever the result code.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val webView: MyWebView? = tabsManager.currentWebView
        webView?.initializeSettings()
        // Night mode is switched only when settings finish with result code 1, so backing out with
        // any other code leaves the theme unchanged.
        if (result.resultCode == 1) {
            if (tinyDB.getBoolean("isDark")) {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            } else {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
    }

    companion object {

        /**
         * Bundled start page, loaded into the current tab by the home button.
         */
        const val HOMELOCALURL : String = "file:///android_asset/home.html"
    }



    /**
     * The order of steps matters: views can only be found after setContentView, and webLayout must
     * be inflated and attached before TabsManager is built and before createHomeView and the
     * search-bar lookup, which all read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        showBannerAd()
        tinyDB = TinyDB(this)
        prefs  = getSharedPreferences("com.mycompany.myAppName",MODE_PRIVATE)
        mainContent = findViewById(R.id.content_frame)
        swiper  = findViewById(R.id.swiper)
        tabsButton = findViewById(R.id.tabsCount)
        backBtn  = findViewById(R.id.arr_back)
        forWordBtn = findViewById(R.id.arr_forword)
        homeBtn = findViewById(R.id.home_btn)
        settingsBtn = findViewById(R.id.settings_bt)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        webWindows = Vector()

        // Inflated with a null parent and then added at index 0, so it sits beneath the other
        // children of the content frame.
        webLayout = inflater.inflate(R.layout.page_web, null) as FrameLayout

        mainContent?.addView(webLayout, 0)
        tabsManager = TabsManager(this)

        tabsManager.setupTabs()
        createHomeView()

        searchBar  = webLayout!!.findViewById(R.id.search_bar)

        swiper.apply {
            isEnabled = true;
            setOnRefreshListener {
                swiper.isRefreshing = false
                // The refresh spinner is cleared at once, and the reload goes to the WebView with
                // id browser_page inside webLayout, without any call to tabsManager.
                webLayout!!.findViewById<WebView>(R.id.browser_page).reload()
            }
        }

        homeBtn.setOnClickListener {
            val currentWebView  = tabsManager.currentWebView
            currentWebView?.loadUrl(HOMELOCALURL)
        }

        settingsBtn.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            settingsLauncher.launch(intent)
        }

        // Button state is set here from the tab current at creation, and again by MyViewClient
        // each time a page finishes in the shown tab.
        if (tabsManager.currentWebView != null) {
            // Alpha 0.4 shows a disabled button as dimmed, and 1.0 shows it at full strength; the
            // same pair is used by the click handlers and the set...ButtonEnabled callbacks.
            if (!tabsManager.currentWebView!!.canGoBack()) {
                backBtn.isEnabled = false
                backBtn.alpha = 0.4f
            } else {
                backBtn.isEnabled = true
                backBtn.alpha = 1.0f
            }
            if (!tabsManager.currentWebView!!.canGoForward()) {
                forWordBtn.isEnabled = false
                forWordBtn.alpha = 0.4f
            } else {
                forWordBtn.isEnabled = true
                forWordBtn.alpha = 1.0f
            }
        }
        backBtn.setOnClickListener {
            // Asserts that a current tab exists. If there is no history to go back to, the tap
            // only disables and dims the button.
            if (tabsManager.currentWebView!!.canGoBack()) {
                tabsManager.currentWebView!!.goBack()
            } else {
                backBtn.isEnabled = false
                backBtn.alpha = 0.4f
            }
        }

        forWordBtn.setOnClickListener {
            if (tabsManager.currentWebView!!.canGoForward()) {
                tabsManager.currentWebView!!.goForward()
            } else {
                forWordBtn.isEnabled = false
                forWordBtn.alpha = 0.4f
            }
        }

        searchBar.setOnEditorActionListener { textView, actionId, event ->
            if  (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(tabsManager.currentWebView != null) {
                    // Text starting with "https" is loaded as typed; anything else becomes a
                    // search query, so "kotlin flow" loads the search URL ending in q=kotlin flow.
                    // The bar is cleared and the keyboard hidden only when a current tab exists,
                    // but the action is consumed either way.
                    if(searchBar.text.startsWith("https")) {
                        tabsManager.currentWebView?.loadUrl(searchBar.text.toString())
                    } else {
                        tabsManager.currentWebView?.loadUrl("https://www.google.com/search?q=${searchBar.text}")
                    }
                    searchBar.setText(null)
                    dismissKeyBoard()
                }
                true
            } else {
                false
            }
        }
        tabsButton.setOnClickListener{
            // A tap opens the tab switcher dialog; a long press opens a new tab without showing
            // it.
            TabFragment().show(supportFragmentManager,TabFragment().tag)
        }

        tabsButton.setOnLongClickListener {
            tabsManager.openNewTab()
            true
        }
    }

    override fun onResume() {
        super.onResume()

        // "firstrun" defaults to true, so a fresh install opens one tab and stores font size 2;
        // writing false stops this from happening on later resumes.
        if (prefs?.getBoolean("firstrun", true)!!) {
            tabsManager.openNewTab()
            prefs?.edit()?.putBoolean("firstrun", false)?.apply()
            tinyDB.putInt("font_size", 2)
        }
    }


    override fun onStop() {

        // Saves the tabs before calling super, so the state is written on every trip to the
        // background.
        tabsManager.saveState()

        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("LB", "onNewIntent")
        // Acts only on view or web-search intents that carry a data string. The optional
        // "tabNumber" extra picks a window in webWindows: with 3 windows, tabNumber 1 reloads the
        // second one, while tabNumber 5 or a missing extra (-1) opens a new tab.
        if (intent.action != null && ((intent.action == Intent.ACTION_WEB_SEARCH) || (intent.action == Intent.ACTION_VIEW)) && intent.dataString != null) {
            var location = intent.getIntExtra("tabNumber", -1)
            if (location != -1 && location < webWindows!!.size) {
                webWindows!![location]?.loadUrl(intent.dataString!!)
            } else {
                location = -1
            }
            if (location == -1) {
                openURLInNewTab(intent.dataString)
            }
        }
    }

    /**
     * Does nothing if any of url, webWindows or webLayout is null. Otherwise it replaces whatever
     * the webview_holder shows with the new view, which is the last element added, and sets the
     * tab counter to the new list size.
     */
    private fun openURLInNewTab(url: String?) {
        if (url != null && webWindows != null && webLayout != null) {

                webWindows!!.add(MyWebView(this,url))
                webLayout!!.findViewById<ViewGroup>(R.id.webview_holder).removeAllViews()
                webLayout!!.findViewById<ViewGroup>(R.id.webview_holder)
                    .addView(webWindows!![webWindows!!.size -1])
                tabsButton.setCount(webWindows!!.size)
        }

    }

    /**
     * Looks up the progress bar on each call, so webLayout must already be inflated.
     */
    fun getProgressBar():ProgressBar{
        return webLayout!!.findViewById(R.id.web_progress)
    }


    fun dismissKeyBoard(){
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs a view that holds focus, because currentFocus is asserted non-null before its
        // window token is used.
        manager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Fills the home_holder shortcut list with fixed links and returns that layout; onCreate
     * ignores the returned view.
     */
    fun createHomeView():View{
        val homeLayout: FrameLayout = webLayout!!.findViewById(R.id.home_holder)
        val mHomeListener: HomeAdapter.HomeListener = object : HomeAdapter.HomeListener {
            override fun setHomeItemClick(url: String?) {
                // A tap loads the link into the current tab, ignores a null URL, does nothing when
                // there is no tab, and swallows any exception.
                try{
                    val webView = tabsManager.currentWebView
                    if (url != null) {
                        webView?.loadUrl(url)
                    }
                } catch (e: Exception){}
            }
        }

        val homeAdapter = HomeAdapter(this, mHomeListener)
        val mLink: MutableList<Link> = ArrayList()
        mLink.add(Link("Facebook", "https://www.facebook.com", getDrawable(R.drawable.ic_fb)))
        mLink.add(Link("Google", "https://www.google.com", getDrawable(R.drawable.google)))
        mLink.add(Link("Twitter", "https://twitter.com", getDrawable(R.drawable.twitter)))
        mLink.add(Link("TikTok", "https://www.tiktok.com/En//", getDrawable(R.drawable.tiktok)))
        mLink.add(Link("Youtuobe", "https://www.youtube.com/", getDrawable(R.drawable.youtuobe)))
        mLink.add(Link("Instagram", "https://www.instagram.com/", getDrawable(R.drawable.insta)))

        val recyclerView = homeLayout.findViewById<RecyclerView>(R.id.shortcut_list)
        homeAdapter.setLinksList(mLink)
        recyclerView.adapter = homeAdapter
        return homeLayout
    }


    /**
     * Loads a banner into the adView from activity_main, so it only works after setContentView.
     */
    private fun showBannerAd(){

        val adView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }


    override fun onLoadingWebFinished() {

    }

    override fun getUiColor(): Int {
        TODO("Not yet implemented")
    }

    override fun isColorMode(): Boolean {
        TODO("Not yet implemented")
    }

    override fun changeToolbarBackground(favicon: Bitmap?, color: Int, tabBackground: Drawable?) {
        TODO("Not yet implemented")
    }

    override fun updateUrl(url: String?, isLoading: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateProgress(progress: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the page under its title, or its address when it has no title, with the day's date.
     */
    override fun updateHistory(title: String?, url: String?) {
        // A null title falls back to the URL. For example, a title of null with a URL of "a.com"
        // stores "a.com", and when both are null nothing is stored.
        val name = title ?: url ?: return
        val history = History(0, name, null, DateFormat.getDateInstance().format(Date()))
        // The insert runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch { HistoryRepository(this@MainActivity).addHistory(history) }
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri?>?) {
        TODO("Not yet implemented")
    }

    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        TODO("Not yet implemented")
    }

    override fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?,
        requestedOrientation: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onHideCustomView() {
        TODO("Not yet implemented")
    }

    override fun onCreateWindow(resultMsg: Message?) {
        Toast.makeText(this,"",Toast.LENGTH_SHORT).show()
    }

    override fun onCloseWindow(tab: MyWebView?) {
        TODO("Not yet implemented")
    }

    override fun hideActionBar() {
        TODO("Not yet implemented")
    }

    override fun showActionBar() {
        TODO("Not yet implemented")
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    override fun showCloseDialog(position: Int) {
        TODO("Not yet implemented")
    }

    override fun newTabButtonClicked() {
        TODO("Not yet implemented")
    }

    override fun newTabButtonLongClicked() {
        TODO("Not yet implemented")
    }

    override fun tabCloseClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun tabClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun bookmarkButtonClicked() {
        TODO("Not yet implemented")
    }

    /**
     * Gives the same enabled state and alpha as the checks in onCreate, so the button looks the
     * same whichever path last set it.
     */
    override fun setForwardButtonEnabled(enabled: Boolean) {
        forWordBtn.isEnabled = enabled
        forWordBtn.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Mirrors setForwardButtonEnabled for the back button: enabled means alpha 1.0, disabled means
     * 0.4.
     */
    override fun setBackButtonEnabled(enabled: Boolean) {
        backBtn.isEnabled = enabled
        backBtn.alpha = if (enabled) 1.0f else 0.4f
    }

    override fun onBackButtonPressed() {
        TODO("Not yet implemented")
    }

    override fun onForwardButtonPressed() {
        TODO("Not yet implemented")
    }

    override fun onHomeButtonPressed() {
        TODO("Not yet implemented")
    }

    override fun handleBookmarksChange() {
        TODO("Not yet implemented")
    }

    override fun handleDownloadDeleted() {
        TODO("Not yet implemented")
    }

    override fun handleHistoryChange() {
        TODO("Not yet implemented")
    }

}
