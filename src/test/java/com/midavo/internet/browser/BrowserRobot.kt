package com.midavo.internet.browser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import de.mrapp.android.tabswitcher.drawable.TabSwitcherDrawable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as Android does and waits for the tab set-up that it runs on its own thread.
 */
fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityController<MainActivity> {
    val before = Thread.getAllStackTraces().keys
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    Thread.getAllStackTraces().keys.filter { it !in before && it.name.startsWith("Thread-") }.forEach { it.join(5000) }
    idle()
    return controller
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Opens settings from the settings button, as MainActivity's result launcher starts them. */
fun MainActivity.openSettings(): SettingsActivity {
    settingsBtn.performClick()
    val started = shadowOf(this).nextStartedActivityForResult
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, started.intent).setup().get()
    idle()
    return settings
}

val SettingsActivity.fragment get() = supportFragmentManager.findFragmentById(R.id.settings) as SettingsFragment

/** Loads a page the way the engine would: it calls the tab's clients and adds the page to the history. */
fun WebView.open(url: String) {
    shadowOf(this).performSuccessfulPageLoadClientCallbacks()
    loadUrl(url)
    shadowOf(this).pushEntryToHistory(url)
    idle()
}

/** The number that the tab switcher button draws. */
fun MainActivity.shownTabCount(): Int {
    val label = TabSwitcherDrawable::class.java.getDeclaredField("label")
    label.isAccessible = true
    return (label.get(tabsButton.drawable) as String).toInt()
}

/** Lays a list out on a phone-sized screen, or a taller one, so that its rows exist. */
fun View.layOut(height: Int = 1920) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}

/** The word that a placeholder button's layout shows on it, in a text view beside it that takes no click. */
fun View.word(): String? {
    val parent = parent as ViewGroup
    return (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<TextView>()
        .lastOrNull { !it.isClickable && it.visibility == View.VISIBLE }?.text?.toString()
}

fun MainActivity.homeShows(): Boolean =
    findViewById<View>(R.id.home_holder).visibility == View.VISIBLE &&
        tabsManager.currentWebView!!.visibility != View.VISIBLE
