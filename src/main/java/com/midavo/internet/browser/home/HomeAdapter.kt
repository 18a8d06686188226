/*
 * Shows a list of Link entries as RecyclerView rows, each with an icon and a name, and reports the
 * URL of a tapped row through HomeListener. The list comes from setLinksList and is read by
 * getItemCount and getItem. setLinksList only swaps the list reference and calls no notify method
 * itself. Each row's view is inflated from home_link_item, and ViewHolder looks up its three child
 * views once. onBindViewHolder then fills those views for the row's position.
 */
package com.midavo.internet.browser.home

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midavo.internet.browser.R
import java.util.ArrayList

class HomeAdapter(var context: Context, homeListener: HomeListener) : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setLinksList is called. The caller's list is
     * kept by reference, so later changes to it show up on the next bind.
     */
    private var mData: List<Link> = ArrayList()
    fun setLinksList(links: List<Link>) {
        mData = links
    }

    private val mInflater: LayoutInflater
    private var homeListener: HomeListener

    // data is passed into the constructor
    init {
        // The inflater is tied to the context passed in, so rows pick up that context's theme.
        mInflater = LayoutInflater.from(this.context)
        this.homeListener = homeListener
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view: View = mInflater.inflate(R.layout.home_link_item, parent, false)
        return ViewHolder(view)
    }

    // binds a link's icon, name and click handler to the view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position must lie in 0 until mData.size, since getItem indexes the list directly.
        val item = getItem(position)
        Glide.with(context).asBitmap().load("")
                .listener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        holder.linkImage.setImageBitmap(resource)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }).submit()
        // The row icon comes from the Link's own drawable.
        holder.linkImage.setImageDrawable(item.LINK_IMAGE)
        holder.title.setText(item.LINK_NAME)
        // A new listener is set on every bind, so a recycled holder always reports the URL of the
        // item it now shows.
        holder.root.setOnClickListener(View.OnClickListener { v: View? -> homeListener.setHomeItemClick(item.LINK_URL) })
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var linkImage: ImageView
        var root: RelativeLayout

        init {
            title = itemView.findViewById(R.id.Link_name)
            linkImage = itemView.findViewById(R.id.Link_icon)
            root = itemView.findViewById(R.id.rootLayout)
        }
    }

    // Item data set by ID
    private fun getItem(id: Int): Link {
        // Throws IndexOutOfBoundsException for an id outside the list.
        return mData[id]
    }

    // allows clicks events to be caught
    interface HomeListener {
        /**
         * Receives the bound Link's LINK_URL unchanged.
         */
        fun setHomeItemClick(url: String?)
    }
}
