package com.midavo.internet.browser.history.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.midavo.internet.browser.databinding.ActivityHistoryBinding
import com.midavo.internet.browser.history.HistoryViewModel

/**
 * Shows the browser history list. It inflates the view binding, gets HistoryViewModel from
 * ViewModelProvider and observes its history LiveData, setting a new HistorySubAdapter on the
 * RecyclerView each time a list arrives.
 */
class HistoryActivity : AppCompatActivity() {
    private lateinit var binding:ActivityHistoryBinding
     private lateinit var historyViewModel: HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding= ActivityHistoryBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // ViewModelProvider returns the same HistoryViewModel across configuration changes, so
        // history loads once rather than on every rotation.
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

        historyViewModel.historyListLiveData.observe(this, Observer {
            // The list is copied into an ArrayList because HistorySubAdapter takes an ArrayList.
            binding.recyclerView.adapter = HistorySubAdapter(ArrayList(it))
        })



    }
}
