/*
 * Builds a full-screen WebView for MainActivity that applies the user's saved browsing
 * preferences, loads a start page, and reports load progress and scroll position back to the
 * activity. The activity is held through a WeakReference, and the constructor also casts it to
 * UIController. The progress and scroll callbacks reach the activity's progress bar and
 * swipe-refresh layout through that reference. On each scroll change, pull-to-refresh is switched
 * on only at the very top of the page.
 */
package com.midavo.internet.browser.view

import android.content.ContentValues
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.midavo.internet.browser.MainActivity
import com.midavo.internet.browser.R
import com.midavo.internet.browser.TinyDB
import com.midavo.internet.browser.controller.UIController
import com.midavo.internet.browser.settings.UserPreferences
import java.lang.ref.WeakReference

/**
 * The WebView used by the main activity.
 */
class MyWebView(context: MainActivity, url: String?) : WebView(context) {

    private var uiController: UIController
    private var tinyDB: TinyDB
    private var userPreferences: UserPreferences

    /**
     * Weak, so this view does not by itself keep the activity reachable.
     */
    private var activity: WeakReference<MainActivity>? = null

    // Swipe refresh that must be disabled when the user is not on the top
    // of the page
    private var topReached = false
    private var bottomReached = false

    init {
        this.id = R.id.browser_page
        this.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.activity = WeakReference<MainActivity>(context)
        userPreferences = UserPreferences(context)
        uiController = activity?.get() as UIController
        tinyDB = TinyDB(context)

        // scrolling layout options
        this.isScrollbarFadingEnabled = true
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false

        // Nullability has been checked, so set non-null asserted type
        this.webViewClient = MyViewClient(this@MyWebView.activity!!)
        // Settings are applied before the first loadUrl below, so the initial page already uses
        // the saved JavaScript, image and text-size choices.
        initializeSettings()

        // load webpages; "na" means no page is loaded
        if (url != null && url != "na") {
            loadUrl(url)
        } else if (url == null) {
            loadUrl(MainActivity.HOMELOCALURL)
        }


        //Initiate the new WebChromeClient which will keep track of the WebView's progress
        this.webChromeClient = object : WebChromeClient() {
            // Passes WebView's 0–100 progress straight to the activity's bar; nothing happens once
            // the activity is gone or has no bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                val progressBar = activity?.get()?.getProgressBar()
                progressBar?.progress = newProgress
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // Returns true without sending resultMsg, so no new WebView is attached for
                // window-open requests.
                return true
            }
        }
    }

    /**
     * Preferences are read fresh on each call, after the fixed zoom, storage and layer defaults.
     */
    fun initializeSettings() {
        this.settings.setSupportZoom(true)
        this.settings.builtInZoomControls = true
        this.settings.displayZoomControls = false
        this.settings.pluginState = WebSettings.PluginState.ON
        this.settings.domStorageEnabled = true
        this.settings.useWideViewPort = true
        this.settings.saveFormData = true
        this.settings.savePassword = true
        this.settings.allowFileAccess = true
        this.setLayerType(LAYER_TYPE_HARDWARE, null)
        this.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.javaScriptEnabled = userPreferences.javaScriptEnabled()
        settings.loadsImagesAutomatically = userPreferences.imagesLoading()
        // Maps the stored index to a text size, from 0 for SMALLEST up to 4 for LARGEST; the
        // default 2 gives NORMAL. Any other value leaves textSize unchanged.
        if (userPreferences.fontSize() == 0) settings.textSize = WebSettings.TextSize.SMALLEST
        else if (userPreferences.fontSize() == 1) settings.textSize = WebSettings.TextSize.SMALLER
        else if (userPreferences.fontSize() == 2) settings.textSize = WebSettings.TextSize.NORMAL
        else if (userPreferences.fontSize() == 3) settings.textSize = WebSettings.TextSize.LARGER
        else if (userPreferences.fontSize() == 4) settings.textSize = WebSettings.TextSize.LARGEST
    }

    /**
     * When the content fits inside the measured height, nothing can scroll, so both ends count as
     * reached. For example, a 1000 px view with a scroll range of 800 sets both flags.
     */
    override fun computeVerticalScrollRange(): Int {
        val scrollRange = super.computeVerticalScrollRange()
        if (measuredHeight >= scrollRange) {
            topReached = true
            bottomReached = true
        }

        return scrollRange
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        // Both flags are cleared first so that each call reflects only the current position.
        // Swipe-refresh is enabled only at top 0. The bottom test adds the view height to the
        // scroll offset; for example, a height of 800 with top at 1200 reaches a contentHeight of
        // 2000.
        topReached = false
        bottomReached = false
        if (top == 0) {
            Log.d(ContentValues.TAG, "onScrollChanged : Top End")
            activity?.get()?.swiper?.isEnabled = true
            topReached = true
        } else if (measuredHeight + top >= contentHeight) {
            Log.d(ContentValues.TAG, "onScrollChanged : Top Bottom")
            activity?.get()?.swiper?.isEnabled = false
            bottomReached = true
        } else {
            activity?.get()?.swiper?.isEnabled = false
        }
        super.onScrollChanged(left, top, oldLeft, oldTop)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clearing activity makes the activity?.get() lookups in the callbacks return null
     * afterwards. The view is cleaned up before super.destroy(), which must come last.
     */
    override fun destroy() {
        Log.d("LL", "called destroy on CustomWebView")
        this.removeAllViews()
        this.setWebChromeClient(null)
        // With false, only the in-memory cache is cleared and disk cache files are kept.
        this.clearCache(false)
        this.setDownloadListener(null)
        activity = null
        super.destroy()
    }
}
