/*
 * Builds the settings screen from an XML preference resource and sets three switches from the
 * default shared preferences: dark theme is off when unset, and JavaScript and image loading are
 * on when unset. Only the theme switch has a listener; it stores "isDark", then ends the settings
 * activity with result code 1.
 */
package com.midavo.internet.browser

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat

class SettingsFragment : PreferenceFragmentCompat() {
    private var themeSwitch: SwitchPreferenceCompat? = null
    private var javaScriptSwitch: SwitchPreferenceCompat? = null
    private var imagesLoading : SwitchPreferenceCompat? = null
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.browser_settings_prefrences, rootKey)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        themeSwitch = findPreference("isDark")
        themeSwitch?.let { it . isChecked = prefs.getBoolean("isDark" , false) }

        javaScriptSwitch = findPreference("java_script_enabled")
        javaScriptSwitch?.let { it . isChecked = prefs.getBoolean("java_script_enabled" , true) }

        imagesLoading = findPreference("images_loading")
        imagesLoading?.let { it. isChecked = prefs.getBoolean("images_loading" , true) }

        // Returning true accepts the toggle. The result code 1 with its "result" extra is set
        // before finish() so that the caller receives it as soon as the theme changes.
        themeSwitch?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener {
                preference, newValue ->
            prefs.edit().putBoolean("isDark", themeSwitch?.isChecked!!).apply()
            val intent = Intent().apply {
                putExtra("result", "1")
            }
            requireActivity().setResult(1, intent)
            requireActivity().finish()
            true
        }
    }
}
