/*
 * Shows the preferences from the site_pref XML, titles the host activity "Theme" while open, and
 * restores "Settings" when the fragment is destroyed.
 */
package com.midavo.internet.browser.view

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.midavo.internet.browser.R

class SiteFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.site_pref, rootKey)
        requireActivity().setTitle("Theme")
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().setTitle("Settings")
    }
}
