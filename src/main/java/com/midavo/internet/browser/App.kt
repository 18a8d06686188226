package com.midavo.internet.browser

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

class App: Application() {

    companion object {
        var isInitialized: Boolean = true
    }
    override fun onCreate() {
        super.onCreate()
        // Forces the light theme for every activity, whatever the system dark-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
