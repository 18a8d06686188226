/*
 * Backs the tab switcher list with one row per entry in activity.webWindows. The row for
 * tabsManager.currentTabNumber is styled as the current tab. Each row's text and icon come from
 * its WebView's URL, title and load progress. Taps go to TabClick: the card switches tabs only for
 * a non-current row, and the close button always reports. Both then call notifyDataSetChanged, so
 * every row is rebuilt with the new state. setWebSiteIcon fetches favicons asynchronously with
 * Glide and falls back to a globe icon.
 */
package com.midavo.internet.browser.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midavo.internet.browser.MainActivity
import com.midavo.internet.browser.R
import java.net.URL

class TabsAdapter(var activity: MainActivity, var tabClick:TabClick) : BaseAdapter() {


    override fun getCount(): Int {
        // webWindows must be non-null here, and its size is the row count.
        return activity.webWindows!!.size
    }

    override fun getItem(position: Int): Any? {
        // getItem always returns null and getItemId always 0, so rows are identified only by
        // position.
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(activity)
        // Every call inflates a fresh row, so no click listener or style carries over from an
        // earlier view.
        val view = inflater.inflate(R.layout.tab_item, null)
        val closeTabButton = view.findViewById<ImageButton>(R.id.close_tab_button)
        val tabText = view.findViewById<TextView>(R.id.tab_text)
        val card = view.findViewById<CardView>(R.id.card)
        val favicon = view.findViewById<ImageView>(R.id.website_icon_cont)
        val mainTabLayout = view.findViewById<RelativeLayout>(R.id.card_layout)

        // pos is captured when the row is built. The refresh afterwards moves the bold text and
        // highlight to the newly current tab.
        card.setOnClickListener {
            // if the tab is not the current tab, switch to the tab
            if (pos != activity.tabsManager.currentTabNumber) {
                tabClick.onTabClick(pos)
            }
            notifyDataSetChanged()
        }

        closeTabButton.setOnClickListener {
            // The adapter refresh follows the callback, so getCount reads webWindows again after a
            // tab is removed.
            tabClick.onTabClosed(it,pos)
            notifyDataSetChanged()
        }

        // The current tab gets bold text and the tab_selector background, while other tabs get
        // normal text and a transparent background. The close button is tinted dark in both
        // branches.
        if (pos == activity.tabsManager.currentTabNumber) {
            tabText.setTypeface(null, Typeface.BOLD)
            closeTabButton.setColorFilter(ContextCompat.getColor(activity, R.color.dark), android.graphics.PorterDuff.Mode.SRC_ATOP)
            mainTabLayout.background = activity.getDrawable(R.drawable.tab_selector)
        } else {
            tabText.setTypeface(null, Typeface.NORMAL)
            mainTabLayout.setBackgroundColor(Color.TRANSPARENT)
            closeTabButton.setColorFilter(ContextCompat.getColor(
                activity,
                R.color.dark
            ), android.graphics.PorterDuff.Mode.SRC_ATOP)      }

        // The WebView at pos must exist, or the !! throws.
        val webView = activity.webWindows!![pos]!!
        if (webView.url != null) {
            // A URL starting with "data:text/" is shown as a failed page. The early return skips
            // the title and favicon branches below.
            if (webView.url?.startsWith("data:text/")!!) {
                tabText.text = "Failed To Open WebSite"
                favicon.setImageDrawable(activity.getDrawable(R.drawable.ic_globe))
                return view
            }
        }

         // The branches are checked in order. The home URL shows the home icon and the title. A
         // page at progress 100 shows its title. A page still loading shows its URL, so at
         // progress 40 the row reads the full URL. A null URL shows "...".
         if (webView.url != null && webView.url == MainActivity.HOMELOCALURL) {
            favicon.setImageDrawable(activity.getDrawable(R.drawable.ic_home))
            tabText.text = webView.title
        } else if (webView.url != null && webView.progress == 100) {
            tabText.text = webView.title
            setWebSiteIcon(favicon, webView.url!!)
        } else if (webView.url != null && webView.progress != 100) {
            tabText.text = webView.url
            setWebSiteIcon(favicon, webView.url!!)        } else {
            tabText.text = "..."
            favicon.setImageDrawable(activity.getDrawable(R.drawable.ic_globe))
        }
        return view
    }

    fun getBitmapFromView(view: View): Bitmap {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        val returnedBitmap = Bitmap.createBitmap(
            view.width,
            view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // The background is drawn first, or white when there is none, so the view's content is
        // painted over an opaque base.
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun setWebSiteIcon(imageHolder: ImageView, url:String){
        try {
            val finalUrl = "https://www.google.com/s2/favicons?sz=32&domain_url=" + URL(url).host
            // submit() has no view target, so the listener alone puts the bitmap into imageHolder.
            // Its callbacks run on a Glide worker thread, so the view is set on the UI thread.
            Glide.with(activity).asBitmap().load(finalUrl)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity.runOnUiThread { imageHolder.setImageBitmap(resource) }
                        // Returning false means the listener doesn't claim the event, so Glide's
                        // default handling still runs.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity.runOnUiThread {
                            imageHolder.setImageDrawable(
                                activity.getDrawable(
                                    R.drawable.ic_globe
                                )
                            )
                        }
                        // No list refresh here: it would rebind every row and start each failing
                        // icon request again. Setting the drawable already redraws this icon.
                        return false
                    }
                }).submit()
        }catch (e:Exception){
            // the icon stays unchanged when the URL can't be handled
        }

    }

    /**
     * onTabClick receives the tapped row's position. onTabClosed receives the close button view
     * and that row's position.
     */
    interface TabClick{
         fun onTabClick(pos:Int)
         fun onTabClosed(v: View,pos: Int)

    }

}
