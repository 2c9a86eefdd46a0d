/*
 * Covers the random number generator screen and the screen that shows its results. generate fills
 * the generator's fields and presses its button; the results screen is opened either from the
 * intent the generator started or from a hand-built intent carrying the fixed numbers, and
 * waitForShown waits for its progress indicator to disappear. The filter panel is the
 * FilterFragment tagged "FilterFragment", opened by the filter button and removed by apply or
 * close. Before each test the history database file is deleted, a fresh repository is set, and
 * FilterFragment.companionFragment is cleared so no panel state carries over between tests.
 */
package com.obmerio.apps.android.home.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.filter.FilterFragment
import app.models.CategoryType
import com.obmerio.apps.rngandroid.R
import controllers.CollectRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RandomNumbersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Order matters: unsorted and filtered results keep this order, and the filter tests below are
     * worked from it; 2, 3 and 7 are its only primes.
     */
    private val numbers = arrayOf(7, 2, 9, 4, 3, 10, 1, 8)

    @Before
    fun freshState() {
        context.deleteDatabase("history.db")
        CollectRepository.instance = CollectRepository(context)
        FilterFragment.companionFragment = null
    }

    /**
     * Polls up to 600 times, each round running 10 ms of main-looper time and sleeping 5 ms of
     * real time, then throws if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        throw AssertionError("condition not met")
    }

    private fun generate(min: String, max: String, qtd: String, noRepeats: Boolean): NewRandomNumberGeneratorActivity {
        val activity = Robolectric.buildActivity(NewRandomNumberGeneratorActivity::class.java).setup().get()
        activity.minimumEdit!!.setText(min)
        activity.maximumEdit!!.setText(max)
        activity.quantityEdit!!.setText(qtd)
        // Checked means no repeats, as the tests use it: true demands distinct numbers, while
        // false lets 1..3 fill ten slots.
        activity.repeatingSwitch!!.isChecked = noRepeats
        activity.findViewById<View>(R.id.generate_button).performClick()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    private fun generated(activity: NewRandomNumberGeneratorActivity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Taking the next started activity consumes it, so a later check for no start is not
        // confused by this one.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * extras is applied after the default extras, so a caller can override category_extra, as the
     * hidden-filter test does.
     */
    private fun results(extras: Intent.() -> Unit = {}): ActivityController<NewShowRandomNumbersActivity> {
        val intent = Intent(context, NewShowRandomNumbersActivity::class.java)
            .putExtra("category_extra", CategoryType.RANDOM_NUMBERS).putExtra("random_number_extra", numbers).apply(extras)
        val controller = Robolectric.buildActivity(NewShowRandomNumbersActivity::class.java, intent).setup()
        waitForShown(controller.get())
        return controller
    }

    private fun waitForShown(activity: NewShowRandomNumbersActivity) =
        waitFor { activity.findViewById<View>(R.id.progress_circular).visibility == View.GONE }

    private fun text(activity: NewShowRandomNumbersActivity) =
        activity.findViewById<TextView>(R.id.random_numbers_show_text).text.toString()

    private fun filterPanel(activity: NewShowRandomNumbersActivity) =
        activity.supportFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment?

    private fun openFilter(activity: NewShowRandomNumbersActivity): FilterFragment {
        activity.findViewById<View>(R.id.filter_fab).performClick()
        shadowOf(getMainLooper()).idle()
        return filterPanel(activity)!!
    }

    private fun positions(panel: FilterFragment) =
        listOf(panel.sortSpinner, panel.evenOddSpinner, panel.primeSpinner).map { it.selectedItemPosition }

    private fun applyFilter(activity: NewShowRandomNumbersActivity, vararg choice: Int): String {
        val panel = openFilter(activity)
        // Spinners are set by position in the order sort, even/odd, prime, and the panel must be
        // gone once apply has run.
        listOf<Spinner>(panel.sortSpinner, panel.evenOddSpinner, panel.primeSpinner).forEachIndexed { i, s -> s.setSelection(choice[i]) }
        panel.applyButton.performClick()
        shadowOf(getMainLooper()).idle()
        waitForShown(activity)
        assertNull(filterPanel(activity))
        return text(activity)
    }

    @Test
    fun generateOpensResultsWithTheRequestedNumbers() {
        val activity = generate("-5", "5", "11", true)
        val intent = generated(activity)
        assertEquals(NewShowRandomNumbersActivity::class.java.name, intent.component!!.className)
        assertEquals(CategoryType.RANDOM_NUMBERS, intent.getSerializableExtra("category_extra"))
        @Suppress("UNCHECKED_CAST")
        val drawn = (intent.getSerializableExtra("random_number_extra") as Array<Int>).toList()
        // From -5 to 5 there are exactly 11 integers, so equal sets plus a size of 11 mean each
        // value appears once.
        assertEquals((-5..5).toSet(), drawn.toSet())
        assertEquals(11, drawn.size)
        assertEquals(View.GONE, activity.progressLayout!!.visibility)

        val shown = Robolectric.buildActivity(NewShowRandomNumbersActivity::class.java, intent).setup().get()
        waitForShown(shown)
        assertEquals(drawn.joinToString(", "), text(shown))

        // With repeats allowed, ten numbers from 1..3 must repeat, so only the range is checked.
        val repeating = generated(generate("1", "3", "10", false)).getSerializableExtra("random_number_extra") as Array<*>
        assertEquals(10, repeating.size)
        assertTrue(repeating.all { it as Int in 1..3 })
    }

    @Test
    fun invalidInputShowsItsPopupOnTheFieldAndOpensNothing() {
        val empty = context.getString(R.string.value_cannot_be_null) + ": "
        // Each case is min, max, quantity, the no-repeats switch, the expected popup text and the
        // id of the view the popup must be anchored to; the last case asks for six distinct values
        // from only five.
        val cases = listOf(
            listOf("", "10", "1", false, empty + "Minimum", R.id.minimum_random_number_edit),
            listOf("1", "", "1", false, empty + "Maximum", R.id.maximum_random_number_text),
            listOf("1", "10", "", false, empty + "Quantity of numbers", R.id.qtd_random_number_edit),
            listOf("1", "10", "0", false, "Value cannot be less than 1: Quantity of numbers", R.id.qtd_random_number_edit),
            listOf("10", "1", "1", false, context.getString(R.string.value_minimun_cannot_be_greater_than_maximum), R.id.minimum_random_number_text),
            listOf("1", "5", "6", true, context.getString(R.string.value_cannot_be_greater), R.id.qtd_random_number_edit)
        )
        for (case in cases) {
            val activity = generate(case[0] as String, case[1] as String, case[2] as String, case[3] as Boolean)
            val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
            assertEquals(case[4], (popup.contentView as TextView).text.toString())
            assertTrue(popup.isShowing)
            // PopupWindow keeps its anchor only in the private field mAnchor as a WeakReference,
            // so it is read by reflection.
            val anchor = ReflectionHelpers.getField<WeakReference<View>>(popup, "mAnchor").get()
            assertEquals(case[5], anchor!!.id)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(View.GONE, activity.progressLayout!!.visibility)
        }
        // The boundary passes: 1..5 holds five distinct values.
        assertEquals(5, (generated(generate("1", "5", "5", true)).getSerializableExtra("random_number_extra") as Array<*>).size)
    }

    @Test
    fun fieldsKeepOnlyTextThatParsesAsInt() {
        val activity = Robolectric.buildActivity(NewRandomNumberGeneratorActivity::class.java).setup().get()
        // The expectations show overflowing input cut back from the end until it fits an Int:
        // 12345678901 exceeds 2147483647 and becomes 1234567890, and 99999999999 loses two digits
        // because 9999999999 still overflows. A lone minus sign does not parse and is dropped,
        // while -42 is kept.
        activity.minimumEdit!!.setText("12345678901")
        assertEquals("1234567890", activity.minimumEdit!!.text.toString())
        activity.maximumEdit!!.setText("-")
        assertEquals("", activity.maximumEdit!!.text.toString())
        activity.maximumEdit!!.setText("-42")
        assertEquals("-42", activity.maximumEdit!!.text.toString())
        activity.quantityEdit!!.setText("99999999999")
        assertEquals("999999999", activity.quantityEdit!!.text.toString())
    }

    @Test
    fun copyAndShareTheShownNumbers() {
        val activity = results().get()
        assertEquals("7, 2, 9, 4, 3, 10, 1, 8", text(activity))
        // first_fab copies the shown text and second_fab shares it; only the start of the shared
        // text is checked.
        activity.findViewById<View>(R.id.first_fab).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("7, 2, 9, 4, 3, 10, 1, 8", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.second_fab).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("7, 2, 9, 4, 3, 10, 1, 8\n\nGet the app:\nhttps://play.google.com/"))
    }

    @Test
    fun filtersSortKeepEvenOddAndPrimes() {
        val activity = results().get()
        // Positions: sort 1 ascending, 2 descending; even/odd 1 even, 2 odd; prime 1 primes, 2
        // non-primes. With 1, 2, 1 the odd primes 7 and 3 remain and are sorted to 3, 7.
        assertEquals("1, 2, 3, 4, 7, 8, 9, 10", applyFilter(activity, 1, 0, 0))
        assertEquals("10, 9, 8, 7, 4, 3, 2, 1", applyFilter(activity, 2, 0, 0))
        assertEquals("2, 4, 10, 8", applyFilter(activity, 0, 1, 0))
        assertEquals("7, 9, 3, 1", applyFilter(activity, 0, 2, 0))
        assertEquals("7, 2, 3", applyFilter(activity, 0, 0, 1))
        assertEquals("9, 4, 10, 1, 8", applyFilter(activity, 0, 0, 2))
        assertEquals("3, 7", applyFilter(activity, 1, 2, 1))
    }

    @Test
    fun resetCloseAndRotationKeepTheFilter() {
        val controller = results()
        var activity = controller.get()
        applyFilter(activity, 1, 2, 1)
        var panel = openFilter(activity)
        // Reopening the panel shows the applied choices, and the number text stays hidden while
        // the panel is open.
        assertEquals(listOf(1, 2, 1), positions(panel))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.random_numbers_show_text).visibility)
        // Reset only moves the spinners back to position 0; closing without apply keeps the
        // applied filter, so 3, 7 still shows.
        panel.resetButton.performClick()
        assertEquals(listOf(0, 0, 0), positions(panel))
        panel.closeButton.performClick()
        shadowOf(getMainLooper()).idle()
        assertNull(filterPanel(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.random_numbers_show_text).visibility)
        assertEquals("3, 7", text(activity))

        applyFilter(activity, 2, 1, 0)
        // Descending evens give 10, 8, 4, 2, and both the text and the spinner positions must
        // survive the activity being recreated.
        activity = controller.recreate().get()
        waitForShown(activity)
        assertEquals("10, 8, 4, 2", text(activity))
        panel = openFilter(activity)
        assertEquals(listOf(2, 1, 0), positions(panel))
    }

    @Test
    fun hiddenFilterTogglesCodesAndSavesEach() {
        // With hide_filter set and a STRONG_PASSWORD category, the filter button no longer opens
        // the panel: the first press shows a 15-digit code and the second a 15-character code in
        // the range '0' to 'z'.
        val activity = results { putExtra("hide_filter", true).putExtra("category_extra", CategoryType.STRONG_PASSWORD) }.get()
        val fab = activity.findViewById<View>(R.id.filter_fab)
        fab.performClick()
        val digits = text(activity)
        assertTrue(digits, digits.length == 15 && digits.all { it in '0'..'9' })
        fab.performClick()
        val code = text(activity)
        assertTrue(code, code.length == 15 && code.all { it in '0'..'z' })
        assertNull(filterPanel(activity))
        val dao = CollectRepository.instance!!.database.dataCollectDao
        // The rows are written apart from the clicks, so the test polls until both codes are
        // saved.
        waitFor { dao.page(10, 0).size == 2 }
        val rows = dao.page(10, 0)
        assertEquals(setOf(code, digits), rows.map { it.value }.toSet())
        assertTrue(rows.all { it.category == "STRONG_PASSWORD" })
    }
}
