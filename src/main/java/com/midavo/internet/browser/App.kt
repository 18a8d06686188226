package com.midavo.internet.browser

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

class App: Application() {

    companion object {
        var isInitialized: Boolean = true

        /** Sets the night mode from the stored "isDark" choice; light when unset. */
        fun applyStoredTheme(context: Context) {
            AppCompatDelegate.setDefaultNightMode(
                if (TinyDB(context).getBoolean("isDark")) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Follows the stored "isDark" choice, as MainActivity does on return from settings.
        applyStoredTheme(this)
    }
}
