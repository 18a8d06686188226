/*
 * Drives SettingsActivity from a running MainActivity and checks that each setting is stored and
 * applied once the result comes back. start clears AppCompat's list of live activities, tracks
 * MainActivity through lifecycle callbacks so that main follows a recreate, then launches.
 * settings opens the screen, runs a step on it and feeds the result back to main. light resets
 * night mode so that each test begins light.
 */
package com.midavo.internet.browser

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebSettings
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.midavo.internet.browser.view.SiteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var main: MainActivity

    /**
     * A theme change recreates every activity that AppCompat still holds, including those that
     * earlier tests in this JVM left alive in their own, finished environments.
     */
    private fun forgetActivities() {
        // sActivityDelegates is a private static field, so it is read by reflection with a null
        // receiver.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        delegates.isAccessible = true
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    /** Follows MainActivity when a theme change recreates it. */
    @Before
    fun start() {
        forgetActivities()
        // Registered before launch, so the first MainActivity is caught too. main is reassigned on
        // each later creation, such as the recreate that a dark-theme switch causes.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) main = activity
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        launch()
    }

    /** Opens settings from the settings button, lets the step act on them, and hands the result back. */
    private fun settings(step: (SettingsActivity, SettingsFragment) -> Unit) {
        val activity = main.openSettings()
        step(activity, activity.fragment)
        // A step may already have finished the activity, as the dark switch does; otherwise it is
        // finished here. receiveResult then hands main the request intent together with the result
        // code and data that settings set.
        if (!activity.isFinishing) activity.finish()
        shadowOf(main).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
    }

    /** Leaves the light theme that the next test's start expects. */
    @After
    fun light() {
        forgetActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun SettingsFragment.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun darkThemeSwitchClosesSettingsAndTurnsTheBrowserDarkOrLight() {
        var closed = false
        settings { activity, fragment ->
            fragment.click("isDark")
            closed = activity.isFinishing
            // The dark switch sets result code 1 and finishes settings at once. After the
            // hand-off, main, now the recreated activity, must report night mode.
            assertEquals(1, shadowOf(activity).resultCode)
        }
        assertTrue(closed)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        settings { _, fragment -> fragment.click("isDark") }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_NO, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun storedDarkThemeIsKeptAtTheNextStart() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("isDark", true).commit()
        // Running the Application's onCreate again, as a new process start would, is expected to
        // apply the stored isDark before the next launch.
        RuntimeEnvironment.getApplication().onCreate()
        val next = launch().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun javaScriptAndImagesSwitchesAreStoredAndReapplied() {
        val tab = main.tabsManager.currentWebView!!
        assertTrue(tab.settings.javaScriptEnabled)
        assertTrue(tab.settings.loadsImagesAutomatically)

        settings { _, fragment ->
            fragment.click("java_script_enabled")
            fragment.click("images_loading")
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        assertFalse(prefs.getBoolean("java_script_enabled", true))
        assertFalse(prefs.getBoolean("images_loading", true))
        // The tab checked here existed before settings opened, so the result must reapply the
        // switches to tabs that are already open.
        assertFalse(tab.settings.javaScriptEnabled)
        assertFalse(tab.settings.loadsImagesAutomatically)
    }

    @Test
    fun fontSizeDialogStoresOnOkKeepsOnCancelAndResizesTheText() {
        settings { _, fragment ->
            fragment.click("font_size")
            var dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val seekBar = dialog.findViewById<SeekBar>(R.id.seekBarSetting_font_size)!!
            // The dialog opens at 2 here. Confirming 4 stores 4, which the last assertion expects
            // to map to TextSize.LARGEST. The second dialog moves to 0 but cancels, so 4 remains.
            assertEquals(2, seekBar.progress)
            seekBar.progress = 4
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()

            fragment.click("font_size")
            dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<SeekBar>(R.id.seekBarSetting_font_size)!!.progress = 0
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
        }

        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(main).getInt("font_size", -1))
        assertEquals(WebSettings.TextSize.LARGEST, main.tabsManager.currentWebView!!.settings.textSize)
    }

    @Test
    fun themeEntryOpensSiteFragmentAndLeavingItRestoresTheTitle() {
        settings { activity, fragment ->
            assertEquals("Settings", activity.supportActionBar!!.title)
            fragment.click("theme")
            idle()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.settings) is SiteFragment)
            assertEquals("Theme", activity.supportActionBar!!.title)

            // Back pops SiteFragment and restores the title without setting a result, so
            // RESULT_CANCELED remains.
            activity.onBackPressed()
            idle()
            assertEquals("Settings", activity.supportActionBar!!.title)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
    }
}
