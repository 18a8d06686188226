package com.midavo.internet.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midavo.internet.browser.databinding.SettingsActivityBinding

/**
 * Shows SettingsFragment under its own toolbar. SettingsFragment sets the result that MainActivity
 * reads when it closes.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: SettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar2)
        setTitle("Settings")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
        }
    }
}
