package com.midavo.internet.browser

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

class App: Application() {

    companion object {
        var isInitialized: Boolean = true
    }
    override fun onCreate() {
        super.onCreate()
        // Follows the stored "isDark" choice, as MainActivity does on return from settings; light when unset.
        AppCompatDelegate.setDefaultNightMode(
            if (TinyDB(this).getBoolean("isDark")) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
