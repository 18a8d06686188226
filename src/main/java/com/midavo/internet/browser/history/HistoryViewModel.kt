/*
 * Loads browser history once, when the ViewModel is created, and publishes it as LiveData. init
 * starts a coroutine in viewModelScope that reads every row through HistoryRepository, filters it
 * and posts the result, which observers such as HistoryActivity receive.
 */
package com.midavo.internet.browser.history

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midavo.internet.browser.history.entite.History

import kotlinx.coroutines.launch

class HistoryViewModel(app: Application) : AndroidViewModel(app) {
    private val historyRepository = HistoryRepository(app)
    /**
     * Holds no value until the load finishes, so observers get nothing before then.
     */
    private val _historyList: MutableLiveData<List<History>> = MutableLiveData()
    private val _historySubList: MutableLiveData<List<HistoryData>> = MutableLiveData()

    init {
        getHistoryList()

    }

    val historyListLiveData: LiveData<List<History>> get() =_historyList

    private fun getHistoryList() {

     viewModelScope.launch {
         // Drops entries whose historyDate is an empty string.
         val dateList=historyRepository.getHistory().filter { it.historyDate != "" }
         // postValue can be called from any thread and delivers the list to observers on the main
         // thread.
         _historyList.postValue(dateList)

     }


    }
}
