package com.midavo.internet.browser.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midavo.internet.browser.R
import com.midavo.internet.browser.history.entite.History

/**
 * RecyclerView adapter with one row per History entry, showing its historyItemName in the
 * history_item layout.
 */
class HistorySubAdapter(val history: ArrayList<History>?) :
    RecyclerView.Adapter<HistorySubAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // The list must not be null; a null list makes !! throw NullPointerException.
        return history?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.history_item, null)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val history = history?.get(position)
        // A null historyItemName leaves the title text empty.
        holder.historyTitle.text = history?.historyItemName

    }


    /**
     * Holds the title TextView so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val historyTitle: TextView = itemView.findViewById(R.id.history_title)
    }
}
