/*
 * Drives the history screen under Robolectric against a real database that every test rebuilds,
 * then checks what the list shows and what its rows do. Rows go in through the repository's DAO.
 * The fragment is either attached to a bare FragmentActivity or reached through the home screen's
 * bottom navigation, and helper methods run the main looper until the first page has loaded. Tests
 * then scroll, tap row buttons, recreate the activity or break the table, and compare the
 * adapter's items and bound row views with the clipboard, the started intents and the database.
 * One test changes the default locale, and every test ends by restoring it.
 */
package com.obmerio.apps.android.home.ui.history

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.lottery.ui.HistoryAdapter
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.HomeActivity
import com.obmerio.apps.rngandroid.R
import controllers.CollectRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NewHistoryFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test object is built, so restoreLocale can undo the Locale.setDefault
     * calls made in dateAndTime.
     */
    private val defaultLocale = Locale.getDefault()
    /**
     * A getter rather than a stored value, so it always reads the repository that freshDatabase
     * installed for the current test.
     */
    private val dao get() = CollectRepository.instance!!.database.dataCollectDao

    @Before
    fun freshDatabase() {
        // Deleting the file and replacing the shared instance means every test starts with an
        // empty table, and no view can reach the previous test's repository.
        context.deleteDatabase("history.db")
        CollectRepository.instance = CollectRepository(context)
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Advances the paused main looper by simulated time, so that posted and delayed tasks run.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls up to 600 rounds. Each round runs 10 ms of looper time and sleeps 5 ms of real time so
     * background threads can post their results. That is about 6 s of simulated time before it
     * gives up with an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            idle(10)
            Thread.sleep(5)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Inserts one row per value, in argument order, each stamped with the current time; the paging
     * test expects the last value inserted to be listed first.
     */
    private fun save(vararg values: String) = values.forEach {
        dao.insert(DataCollect().apply { category = "LOTTERY"; value = it; collectedDate = Calendar.getInstance().time })
    }

    /**
     * commitNow creates the views right away, so progressBar exists while polling. A hidden
     * progress bar is taken to mean the first page has been delivered, and the extra 50 ms lets
     * the RecyclerView lay out its rows.
     */
    private fun open(): Pair<ActivityController<FragmentActivity>, NewHistoryFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = NewHistoryFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.progressBar?.visibility == View.GONE }
        idle(50)
        return controller to fragment
    }

    /**
     * Null entries are kept on purpose: while the next page loads, the adapter holds a trailing
     * null, and the paging test asserts on it.
     */
    private fun values(fragment: NewHistoryFragment) = fragment.historyAdapter!!.items.map { it?.value }

    /**
     * Works only for positions that are currently laid out; any other position returns null and
     * the cast throws.
     */
    private fun row(fragment: NewHistoryFragment, position: Int) =
        fragment.recyclerView!!.findViewHolderForAdapterPosition(position) as HistoryAdapter.HistoryViewHolder

    /**
     * Sends a lone ACTION_UP at the origin. The copy and share buttons are driven this way rather
     * than by performClick, so these tests expect them to act on the release.
     */
    private fun release(view: View) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun rowsSavedByTheHomeScreenAppearInTheHistoryTab() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val saved = listOf("RANDOM_NUMBERS", "STRONG_PASSWORD", "COINS")
        // The home activity writes rows of these three categories by itself; the tab is opened
        // only after all three are in the table.
        waitFor { dao.page(50, 0).map { it.category }.containsAll(saved) }

        activity.findViewById<View>(R.id.new_navigation_history).performClick()
        idle(50)
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as NewHistoryFragment
        // Waits for at least four adapter items and some laid-out children, so the loop below has
        // bound view holders to read.
        waitFor { fragment.historyAdapter!!.itemCount >= 4 && fragment.recyclerView!!.childCount > 0 }

        // Display labels expected for each stored category, read with the default test locale.
        val labels = mapOf("RANDOM_NUMBERS" to "Random number", "STRONG_PASSWORD" to "Strong passwords", "COINS" to "Coins")
        val items = fragment.historyAdapter!!.items
        assertTrue(items.map { it.category }.containsAll(saved))
        for (i in 0 until fragment.recyclerView!!.childCount) {
            val holder = row(fragment, i)
            assertEquals(items[i].value, holder.generateText.text.toString())
            assertEquals(labels[items[i].category], holder.categoryText.text.toString())
            assertTrue(holder.dateText.text.matches(Regex("\\d\\d/\\d\\d/\\d{4}")))
            // Time text such as "9:05:07 pm": 12-hour clock, no leading zero on the hour,
            // lowercase marker.
            assertTrue(holder.timeText.text.matches(Regex("\\d{1,2}:\\d\\d:\\d\\d [ap]m")))
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.not_found_layout).visibility)
    }

    @Test
    fun nextPageLoadsOnScrollToTheEndAndRotationKeepsTheRows() {
        // Inserts v0 to v24, oldest first.
        save(*Array(25) { "v$it" })
        val (controller, fragment) = open()
        // The first page is ten rows, newest first: v24 down to v15.
        assertEquals((24 downTo 15).map { "v$it" }, values(fragment))

        // Scrolling far past the end asks for the next page, and the loading placeholder (null) is
        // appended at once.
        fragment.recyclerView!!.scrollBy(0, 100000)
        assertEquals(null, values(fragment).last())
        // After 2 s of looper time the page has arrived and the placeholder is gone: twenty rows,
        // v24 down to v5.
        idle(2000)
        assertEquals((24 downTo 5).map { "v$it" }, values(fragment))

        fragment.recyclerView!!.scrollBy(0, 100000)
        // A second scroll adds the placeholder again, giving 20 rows + 1 null = 21. The activity
        // is recreated before that third page loads.
        assertEquals(21, values(fragment).size)
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments[0] as NewHistoryFragment
        // The recreated fragment holds exactly the twenty loaded rows and no placeholder.
        assertEquals((24 downTo 5).map { "v$it" }, values(restored))

        // Round-trips a row through a Parcel and checks that rowId, value and collectedDate
        // survive.
        val parcel = Parcel.obtain()
        val row = restored.historyAdapter!!.items[0]!!
        row.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val unparceled = DataCollect.CREATOR.createFromParcel(parcel) as DataCollect
        parcel.recycle()
        assertEquals(listOf(row.rowId, row.value, row.collectedDate), listOf(unparceled.rowId, unparceled.value, unparceled.collectedDate))
    }

    @Test
    fun copyShareAndDeleteActOnTheirRow() {
        // Displayed newest first: c3 at position 0, b2 at 1, a1 at 2.
        save("a1", "b2", "c3")
        val (controller, fragment) = open()

        // Position 1 is b2, so b2 must be the text on the clipboard.
        release(row(fragment, 1).copyButton)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("b2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        release(row(fragment, 0).shareButton)
        val chooser = shadowOf(controller.get()).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Share text starts with the row's value followed by a blank line.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("c3\n\nGet the app:"))

        // Position 2 is a1. The delete reaches the database at once, but the list only shows it
        // after 800 ms of looper time.
        row(fragment, 2).trashButton.performClick()
        assertEquals(listOf("c3", "b2"), dao.page(10, 0).map { it.value })
        idle(800)
        assertEquals(listOf("c3", "b2"), values(fragment))
    }

    @Test
    fun emptyHistoryShowsTheNotFoundLayout() {
        // Nothing is saved, so the loaded page is empty.
        val (_, fragment) = open()
        assertEquals(0, fragment.historyAdapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.notFoundLayout!!.visibility)
    }

    @Test
    fun failedPageOffersRetryThatLoadsItAgain() {
        // With the table dropped, the first page query fails and an alert dialog must appear.
        CollectRepository.instance!!.database.writableDatabase.execSQL("DROP TABLE data_collect")
        val (_, fragment) = open()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)

        // Rebuilds the table from the DAO's own DDL and adds one row, so the retry on the positive
        // button has data to load.
        CollectRepository.instance!!.database.writableDatabase.execSQL(data.DataCollectDao.CREATE_TABLE)
        save("x")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(50)
        assertEquals(listOf("x"), values(fragment))
        assertFalse(dialog.isShowing)
    }

    /**
     * Builds an adapter outside any screen and binds one COINS row dated 5 March 2021 at
     * hour:05:07 under the given locale. It returns the category, date and time texts. View type 2
     * is the type that yields a HistoryViewHolder here.
     */
    private fun dateAndTime(locale: Locale, hour: Int = 21): List<CharSequence> {
        Locale.setDefault(locale)
        val adapter = HistoryAdapter(NewHistoryFragment())
        val date = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 5, hour, 5, 7) }.time
        adapter.items.add(DataCollect().apply { rowId = 1; category = "COINS"; value = "Heads"; collectedDate = date })
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 2) as HistoryAdapter.HistoryViewHolder
        adapter.onBindViewHolder(holder, 0)
        return listOf(holder.categoryText, holder.dateText, holder.timeText).map { (it as TextView).text }
    }

    @Test
    fun dateAndTimeFormatsFollowThePortugueseLocale() {
        // US puts the month first and uses a 12-hour clock; pt-BR puts the day first and uses
        // 21:05:07. At hour 12, US shows "12:05:07 pm", not 0.
        assertEquals(listOf("Coins", "03/05/2021", "9:05:07 pm"), dateAndTime(Locale.US).map { it.toString() })
        assertEquals(listOf("Coins", "05/03/2021", "21:05:07"), dateAndTime(Locale("pt", "BR")).map { it.toString() })
        assertEquals("12:05:07 pm", dateAndTime(Locale.US, 12)[2].toString())
    }
}
