/*
 * Reads three browser settings from the app's default shared preferences on every call, so each
 * result reflects the latest saved edit; missing keys give font index 2, JavaScript on and images
 * on.
 */
package com.midavo.internet.browser.settings

import android.content.Context
import androidx.preference.PreferenceManager

class UserPreferences(
    val context: Context
) {

    // General Settings
    fun fontSize(): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt("font_size", 2)

    fun javaScriptEnabled(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("java_script_enabled", true)

    fun imagesLoading(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("images_loading", true)

}
