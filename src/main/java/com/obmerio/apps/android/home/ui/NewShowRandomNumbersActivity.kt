/*
 * Displays a list of numbers passed in through the launching intent, and lets the user copy it,
 * share it and filter it. The unfiltered list is kept in originalNumbers. Each filter change
 * rebuilds numbers from it in three steps: sort, then even/odd, then the third option. The result
 * either goes to a NumberTask on a background thread, or is formatted into numbersText and handed
 * to a ShowNumbersWorker thread. showNumbers then puts numbersText on screen and hides the
 * progress overlay. The filtered list and the filter choices survive recreation only while
 * FilterFragment.companionFragment is set.
 */
package com.obmerio.apps.android.home.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import controllers.CollectRepository
import app.models.CategoryType
import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.rngandroid.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.home.coroutines.SaveActivityCoroutine
import app.filter.FilterFragment
import generator.NumberTask
import app.numbers.RandomNumberController
import app.ui.CoroutineLauncher

class NewShowRandomNumbersActivity : AppCompatActivity(), FilterFragment.OnFilterListener {
    private var randomNumbersText: TextView? = null
    /**
     * Current list after filtering; onFilterChanged always rebuilds it from originalNumbers, so
     * filters never stack on top of earlier results.
     */
    var numbers: Array<Any>? = null
    /**
     * Unfiltered list from the intent extra; the shown code reads it only after onCreate, and
     * onRestoreInstanceState does not touch it.
     */
    private var originalNumbers: Array<Any>? = null
    private var category: CategoryType? = null
    private var progressLayout: ConstraintLayout? = null
    /**
     * Guards onResume so the first formatting and worker start happen once per instance.
     */
    private var firstResume = true
    private var isFirstParam = true
    /**
     * Text form of the list, used by the screen, copy and share; starts empty until
     * updateNumbersText or a restore fills it.
     */
    private var numbersText: String? = ""
    /**
     * Reuses the shared CollectRepository.instance, creating and storing one only when none exists.
     */
    val dbController = CollectRepository.instance ?: CollectRepository().also { CollectRepository.instance = it }
    var minimumChanged = false
    var maximumChanged = false
    val categoryType get() = category
    val note get() = numbersText
    val handler: Handler = Handler(Looper.getMainLooper())
    val numberGenerator = RandomNumberController()
    private var sortOptions: Array<String> = arrayOf()
    private var evenOddOptions: Array<String> = arrayOf()
    private var primeOptions: Array<String> = arrayOf()
    /**
     * Each holds "0", "1" or "2": the index of the chosen entry in the matching string array. They
     * are handed to a new FilterFragment as param1 to param3.
     */
    private var sortParam: String? = "0"
    private var evenParam: String? = "0"
    private var primeParam: String? = "0"
    /**
     * In hide_filter mode, selects which character set the next filter tap uses; it flips on every
     * tap.
     */
    var numeric = true
    fun copy(v: View) {
        val clipboard = GNAApp.appContext?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies numbersText as plain text with an empty label; the toast appears only if the
        // string resource resolves.
        val clip = ClipData.newPlainText("", numbersText)
        clipboard.setPrimaryClip(clip)
        GNAApp.appContext?.getString(R.string.copied_to_clipboard)?.let {
            Toast.makeText(
                GNAApp.appContext, it, Toast.LENGTH_SHORT
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means fragments from the saved bundle are not
        // re-created, so no stale FilterFragment comes back. The bundle still reaches
        // onRestoreInstanceState.
        super.onCreate(null)
        setContentView(R.layout.activity_show_random_numbers)
        val toolbar: ActionBar? = supportActionBar
        if (toolbar != null) {
            toolbar.hide()
        }
        progressLayout = findViewById(R.id.progress_circular)
        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        randomNumbersText = findViewById(R.id.random_numbers_show_text)
        val mFirstFAB = findViewById<FloatingActionButton>(R.id.first_fab)
        val mSecondFAB = findViewById<FloatingActionButton>(R.id.second_fab)
        numbers = intent.extras?.get("random_number_extra") as Array<Any>?
        originalNumbers = intent.extras?.get("random_number_extra") as Array<Any>?
        category = intent.extras?.get("category_extra") as CategoryType?
        progressLayout?.visibility = View.VISIBLE
        sortOptions = resources.getStringArray(R.array.sort)
        evenOddOptions = resources.getStringArray(R.array.even_or_odd)
        primeOptions = resources.getStringArray(R.array.prime_number)

        // hide_filter mode turns the filter button into a toggle between two random-text modes.
        // Clearing companionFragment stops onSaveInstanceState from storing a filtered list.
        if (intent.extras?.containsKey("hide_filter") == true) {
            setFilterIcon(R.drawable.ic_numeric)
            FilterFragment.companionFragment = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isFirstParam = savedInstanceState.getBoolean("is_first_param")
        savedInstanceState.remove("is_first_param")
        // Present only if the filter fragment was set at save time. The int array is rebuilt into
        // text without brackets, for example [3, 7] becomes "3, 7", and then the worker redraws
        // it.
        if (savedInstanceState.containsKey("hide_text_filter")) {
            val restoredNumbers = savedInstanceState.getIntArray("hide_text_filter")?.toTypedArray()
            numbersText = restoredNumbers?.contentToString()
                ?.replace("[", "")?.replace("]", "")
            numbers = restoredNumbers as Array<Any>?
            startWorker()
            // String?.toString() yields the text "null" if a key is missing, so these fields are
            // never null after a restore.
            sortParam = savedInstanceState.getString("sort_param").toString()
            evenParam = savedInstanceState.getString("even_param").toString()
            primeParam = savedInstanceState.getString("prime_param").toString()
            // Removes the consumed keys so they do not travel into later saves through this
            // bundle.
            savedInstanceState.remove("hide_text_filter")
            savedInstanceState.remove("sort_param")
            savedInstanceState.remove("even_param")
            savedInstanceState.remove("prime_param")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_first_param", isFirstParam)
        if (FilterFragment.companionFragment != null) {
            // Each element is converted through toString().toInt() so the list fits in an int
            // array; a null list stores a null array.
            val savedNumbers = numbers?.let { toIntegers(it)?.toList()?.toIntArray() }
            outState.putIntArray("hide_text_filter", savedNumbers)
            outState.putString("sort_param", sortParam)
            outState.putString("even_param", evenParam)
            outState.putString("prime_param", primeParam)
        } else outState.remove("hide_text_filter")

    }

    fun share(v: View) {
        val shareOutPut =
            "$numbersText\n\n${GNAApp.appContext?.getString(R.string.share_msg)}\nhttps://play.google.com/store/apps/details?id=com.obmerio.apps.rngandroid"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            GNAApp.appContext?.getString(R.string.app_name)
        )
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareOutPut)
        startActivity(
            Intent.createChooser(
                sharingIntent,
                resources.getString(R.string.app_name)
            )
        )
    }

    /**
     * The Uri text is "sort;evenOdd;third" and each part is matched against the localized option
     * arrays. Example: originalNumbers [5, 2, 8] with the second sort option and the second
     * even/odd option gives [2, 5, 8] and then [2, 8]. A Uri containing "set-visible" only shows
     * the text and closes the fragment.
     */
    override fun onFilterChanged(filterParams: Uri) {
        showText()
        closeFilter()
        if (filterParams.toString().contains("set-visible")) {
            return
        }
        // Indexes 0 to 2 are read directly, so the Uri must hold at least three parts.
        val params = filterParams.toString().split(";")
        // Cloning lets the in-place sort below leave originalNumbers unchanged for the next filter
        // change.
        numbers = originalNumbers?.clone()
        if (params[0] == sortOptions[0]) {
            sortParam = "0"
        } else if (params[0] == sortOptions[1]) {
            numbers?.sort()
            sortParam = "1"
        } else if (params[0] == sortOptions[2]) {
            numbers?.sort()
            // Descending order is made by reversing the ascending sort.
            numbers = numbers?.reversedArray()
            sortParam = "2"
        }
        if (params[1] == evenOddOptions[0]) {
            evenParam = "0"
        } else if (params[1] == evenOddOptions[1]) {
            // Elements are cast to Int, so this step needs Int values.
            numbers = numbers?.filter { (it as Int) % 2 == 0 }?.toTypedArray()
            evenParam = "1"
        } else if (params[1] == evenOddOptions[2]) {
            numbers = numbers?.filter { (it as Int) % 2 != 0 }?.toTypedArray()
            evenParam = "2"
        }
        // When a NumberTask starts, it owns the rest of the update. An empty or null list skips
        // the task and falls through to the direct formatting below.
        var noNumberTask = true
        if (params[2] == primeOptions[0]) {
            primeParam = "0"
        } else if (params[2] == primeOptions[1]) {
            primeParam = "1"
            if (!numbers.isNullOrEmpty()) {
                Thread(
                    NumberTask(
                        this,
                        toIntegers(numbers),
                        true
                    )
                ).start()
                noNumberTask = false
            }
        } else if (params[2] == primeOptions[2]) {
            primeParam = "2"
            if (!numbers.isNullOrEmpty()) {
                Thread(
                    NumberTask(
                        this,
                        toIntegers(numbers),
                        false
                    )
                ).start()
                noNumberTask = false
            }
        }
        if (noNumberTask) {
            updateNumbersText()
            startWorker()
        }
        // Shown again for every real filter change; showNumbers hides it when the new text
        // arrives.
        progressLayout?.visibility = View.VISIBLE
    }

    fun updateNumbersText() {
        // contentToString gives "[a, b]", and stripping the brackets leaves "a, b"; a null list
        // gives null text.
        numbersText = numbers?.contentToString()
            ?.replace("[", "")?.replace("]", "")
    }

    /**
     * Two modes. With the hide_filter extra, it writes 15 random characters. Otherwise it opens or
     * closes FilterFragment, depending on whether one with that tag exists.
     */
    fun filter(v: View) {
        if (intent.extras?.containsKey("hide_filter") == true) {
            if (numeric) {
                numeric = false
                setFilterIcon(R.drawable.ic_alphabetical_variant)
                // The digits-only set is used when leaving numeric mode, and the icon shows the
                // mode just switched to.
                val characters = ('0'..'9').toList()
                val randomText = (1..15).map {
                    characters.random()
                }.joinToString("")
                numbersText = randomText
                randomNumbersText?.text = randomText
            } else {
                numeric = true
                setFilterIcon(R.drawable.ic_numeric)
                // The char range '0'..'z' covers digits, upper and lower case letters, and the
                // punctuation that lies between them.
                val characters = ('0'..'z').toList()
                val randomText = (1..15).map {
                    characters.random()
                }.joinToString("")
                numbersText = randomText
                randomNumbersText?.text = randomText
            }
            // Launched after numbersText is updated, so the coroutine sees the new text through
            // this activity.
            CoroutineLauncher.launch(this, SaveActivityCoroutine(this))
            showText()
            return
        } else {
            if (supportFragmentManager.findFragmentByTag("FilterFragment") == null) {
                supportFragmentManager.beginTransaction().apply {
                    val fragment = FilterFragment()
                    // Storing the reference is what onSaveInstanceState and closeFilter rely on to
                    // detect and remove the open fragment.
                    FilterFragment.companionFragment = fragment
                    fragment.arguments = Bundle().apply {
                        putString("param1", sortParam)
                        putString("param2", evenParam)
                        putString("param3", primeParam)
                    }
                    add(
                        R.id.fragment_content,
                        fragment,
                        "FilterFragment"
                    )
                    commit()
                }
                // The text is hidden while the fragment covers the content, and showText restores
                // it.
                randomNumbersText?.visibility = View.GONE
            } else {
                showText()
                closeFilter()
            }
        }
    }

    private fun closeFilter() {
        // Removes the fragment but keeps the static reference, so a later save still stores the
        // filtered list.
        FilterFragment.companionFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
        }
    }

    fun startWorker() {
        // Each call starts a new thread running ShowNumbersWorker with this activity.
        Thread(ShowNumbersWorker(this)).start()
    }

    /**
     * Touches views, so it must run on the main thread; code off that thread can post it through
     * handler.
     */
    fun showNumbers() {
        randomNumbersText?.text = numbersText
        progressLayout?.visibility = View.GONE
    }

    private fun showText() {
        randomNumbersText?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume formats numbers, because later resumes keep the text already
        // shown.
        if (firstResume) {
            firstResume = false
            updateNumbersText()
            startWorker()
        }
    }

    private fun setFilterIcon(drawableRes: Int) {
        // Swaps the filter button's image to show the current mode.
        findViewById<FloatingActionButton>(R.id.filter_fab).setImageResource(drawableRes)
    }

    fun toIntegers(values: Array<Any>?): Array<Int>? {
        // Example: [3, "12"] becomes [3, 12]. A value whose text is not an integer throws
        // NumberFormatException, and a null input returns null.
        return values?.map { it.toString().toInt() }?.toTypedArray()
    }

    companion object {
        const val defaultValue = 0
    }
}
