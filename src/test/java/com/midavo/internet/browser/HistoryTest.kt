/*
 * Checks that finished pages reach the Room history and the history screen, works the DAO
 * directly, and checks the adapter's view holders. Room writes on its own threads, so tests poll
 * with waitFor. It idles the main looper up to 200 times with 20 ms sleeps, about four seconds,
 * before failing.
 */
package com.midavo.internet.browser

import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.midavo.internet.browser.datasource.BrowserDataBase
import com.midavo.internet.browser.history.HistoryRepository
import com.midavo.internet.browser.history.entite.History
import com.midavo.internet.browser.history.ui.HistoryActivity
import com.midavo.internet.browser.history.ui.HistoryAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /** Idles the main looper until the condition holds, while Room works on its own threads. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun finishedPageIsRecordedAndListedInHistory() {
        val main = launch().get()
        val repository = HistoryRepository(main)
        val url = "https://example.org/recorded"

        main.tabsManager.currentWebView!!.open(url)
        waitFor { runBlocking { repository.getHistory() }.any { it.historyItemName == url } }
        val entry = runBlocking { repository.getHistory() }.first { it.historyItemName == url }
        // The stored date is expected in the default locale's DateFormat date style, so the test
        // formats today the same way instead of comparing a fixed string.
        assertEquals(DateFormat.getDateInstance().format(Date()), entry.historyDate)

        val settings = main.openSettings()
        // The history preference is expected to start HistoryActivity. The test reads the started
        // intent and builds that activity itself.
        settings.fragment.findPreference<Preference>("history")!!.performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(HistoryActivity::class.java, opened).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        // A height of 50000 pixels lays out enough rows that the new entry has a child view to
        // read, wherever it sorts.
        list.layOut(50000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.history_title).text.toString() }
        assertTrue(titles.contains(url))
    }

    @Test
    fun pageWithoutTitleIsRecordedByAddressAndOneWithNeitherIsNot() {
        val main = launch().get()
        val repository = HistoryRepository(main)
        val before = runBlocking { repository.getHistory() }.size

        // A call with neither title nor address must add no row, while a null title falls back to
        // the address as the name.
        main.updateHistory(null, null)
        main.updateHistory(null, "https://example.org/untitled")

        // Room writes in order, so the second call's row lands after any row of the first.
        waitFor { runBlocking { repository.getHistory() }.size > before }
        val added = runBlocking { repository.getHistory() }.drop(before)
        assertEquals(listOf("https://example.org/untitled"), added.map { it.historyItemName })
    }

    @Test
    fun daoAddsUpdatesAndDeletesRows() {
        val dao = BrowserDataBase.getDatabase(RuntimeEnvironment.getApplication()).HistoryDao()
        runBlocking {
            // Id 0 is bound as NULL by the insert's nullif, so SQLite assigns the id, which the
            // next assertion expects to be positive.
            dao.addHistory(History(0, "dao entry", "icon", "today"))
            val added = dao.getHistory().single { it.historyItemName == "dao entry" }
            assertTrue(added.id > 0)
            assertEquals("icon", added.historyIcon)
            assertEquals("today", added.historyDate)

            // A null icon checks that bindColumns writes NULL and that getHistory reads it back as
            // null.
            dao.updateHistory(History(added.id, "dao renamed", null, "today"))
            val updated = dao.getHistory().single { it.id == added.id }
            assertEquals("dao renamed", updated.historyItemName)
            assertEquals(null, updated.historyIcon)

            dao.deleteHistory(updated)
            assertTrue(dao.getHistory().none { it.id == added.id })
        }
    }

    @Test
    fun historyAdapterGivesEachViewTypeItsOwnHolderAndLayout() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        assertTrue(HistoryAdapter().onCreateViewHolder(parent, 0) is HistoryAdapter.HistoryViewHolder)
        assertTrue(HistoryAdapter().onCreateViewHolder(parent, 1) is HistoryAdapter.DateViewHolder)
    }
}
