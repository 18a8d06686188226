package com.midavo.internet.browser.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midavo.internet.browser.R
import com.midavo.internet.browser.history.HistoryData

/**
 * RecyclerView adapter over HistoryData items that picks one of two row layouts per position.
 * getItemViewType compares each item's date with the previous item's, onCreateViewHolder inflates
 * history_item or date_item to match, and onBindViewHolder fills the row. The backing list is
 * created empty inside the adapter.
 */
class HistoryAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type 0 marks a row whose date repeats the previous row's date; every other row gets type 1
     * and a DateViewHolder.
     */
    private var HISTORY_VIEW_TYPE: Int = 0
    private val historyList = ArrayList<HistoryData>()

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == HISTORY_VIEW_TYPE) {
            holder = HistoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.history_item, null)
            )
        } else {
            holder = DateViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.date_item, null)

            )
        }
        // Both branches assign holder, so the !! never sees null.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val history = historyList[position]
        // Rows of type 0 put the item's date text into the history title.
        if ( getItemViewType(position) == HISTORY_VIEW_TYPE) {
            (holder as HistoryViewHolder).historyTitle
                .text=history.date



        } else {
            holder as DateViewHolder

        }
    }


        override fun getItemViewType(position: Int): Int {
        // Example: dates A, A, B give types 1, 0, 1. Position 0 has no predecessor so it gets 1,
        // position 1 matches A so it gets 0, and position 2 differs so it gets 1. Two consecutive
        // null dates also compare equal and give 0.
        return if(position > 0 && historyList[position].date == historyList[position - 1].date) HISTORY_VIEW_TYPE else 1

    }

    class HistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val historyTitle: TextView = itemView.findViewById(R.id.history_title)

    }

    class DateViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val historyDate: TextView = itemView.findViewById(R.id.text_date)
    }
}
