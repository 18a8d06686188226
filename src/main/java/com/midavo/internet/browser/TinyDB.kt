package com.midavo.internet.browser

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Keeps its values in the default shared preferences, where SettingsFragment, UserPreferences and
 * DialogPreference read and write them too.
 */
class TinyDB(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * An unset key reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
