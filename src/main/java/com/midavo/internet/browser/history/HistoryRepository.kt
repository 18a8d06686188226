package com.midavo.internet.browser.history

import android.content.Context

import com.midavo.internet.browser.datasource.BrowserDataBase
import com.midavo.internet.browser.history.entite.History

/**
 * Thin layer between callers and HistoryDao: each suspend method forwards straight to the matching
 * DAO call, adding no caching or threading of its own.
 */
class HistoryRepository(context: Context) {
    /**
     * Constructing a repository builds the shared BrowserDataBase on first use and reuses it after
     * that.
     */
    private val historyDao = BrowserDataBase.getDatabase(context).HistoryDao()

    suspend fun addHistory(history: History) {

        historyDao.addHistory(history)

    }


    suspend fun getHistory(): List<History> {

        return historyDao.getHistory()

    }

    suspend fun updateHistory(history: History) {

        return historyDao.updateHistory(history)

    }

    suspend fun deleteHistory(history: History) {

        return historyDao.deleteHistory(history)

    }
}
