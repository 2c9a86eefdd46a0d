/*
 * Drives the home screen. It gives the view a random number, a coin flip and two generated
 * passwords, copies or shares text, requests two native ads and opens the generator screen. Number
 * and password generation runs on the IO dispatcher, and the view is called from inside that
 * context. Text for clipboard and sharing is read from the application context, which can be null.
 */
package app.home.presenters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import ads.AdController
import app.ads.AdSize
import app.home.contracts.HomeContract
import app.numbers.AdSettings
import app.numbers.RandomCodeGenerator
import app.numbers.RandomNumberController
import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.android.home.ui.NewRandomNumberGeneratorActivity
import com.obmerio.apps.rngandroid.R
import errors.AdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.NativeAdListener
import nativeads.NativeAd

/**
 * This presenter is its own NativeAdListener, so AdController hands each loaded ad back through
 * onNativeAdLoaded.
 */
class HomePresenter(val view: HomeContract.View) : HomeContract.Presenter, NativeAdListener {

    private val numberRepository = RandomNumberController()
    private val passwordGenerator = RandomCodeGenerator()
    private val adSettings = AdSettings()
    private val adLoader = AdController(this)

    override suspend fun loadInitialNumbers() {
        withContext(Dispatchers.IO) {
            // Only the first element of the returned list is shown, so an empty result would throw
            // when indexed.
            val numbers = numberRepository.generateRandomNumbers(0, 100, 1, false)
            // This view call runs inside the IO context, not on the caller's dispatcher.
            view.showRandomNumber(numbers[0])
        }
    }

    override fun refreshNumbers() {
        view.startCoinAnimation()
        // Randomly picks one of the two coin sides
        when ((1..2).random()) {
            1 -> view.showHeads()
            2 -> view.showTails()
        }
    }

    override suspend fun loadStrongPassword() {
        withContext(Dispatchers.IO) {
            val alpha = passwordGenerator.generateAlphanumeric()
            val numerical = passwordGenerator.generateDigits()
            // Both passwords reach the view in one call, after both are generated.
            view.showPasswords(alpha, numerical)
        }
    }

    override fun copyToClipboard(data: String) {
        // If the application context is null, the cast to the non-null ClipboardManager type
        // throws before anything is copied.
        val clipboard: ClipboardManager = GNAApp.getAppContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text is copied.
        val clip = ClipData.newPlainText("", data)
        clipboard.setPrimaryClip(clip)
        // The toast is skipped when the context or the string lookup gives null.
        GNAApp.getAppContext()?.getString(R.string.copied_to_clipboard)?.let { msg ->
            Toast.makeText(GNAApp.getAppContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun shareText(data: String) {
        val context = view.getContext()
        // The message follows a blank line after the data. If the application context is null,
        // string concatenation inserts the text "null" here.
        val shareBody = data + "\n\n" + GNAApp.getAppContext()?.getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=com.obmerio.apps.rngandroid"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val appName = GNAApp.getAppContext()?.getString(R.string.app_name)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // The chooser is started from the view's context, while the subject and message come from
        // the application context.
        context.startActivity(Intent.createChooser(sharingIntent, context.resources.getString(R.string.app_name)))
    }

    /**
     * A failed load calls nothing on the view.
     */
    override fun onNativeAdFailed(error: AdError) {
    }

    override fun loadAds() {
        // Two requests are made, one per native size. onNativeAdLoaded sends each result to the
        // matching slot.
        adLoader.loadAd(view.getContext(), "ca-app-pub-0000000000000000/0000000000", AdSize.SMALL_NATIVE)
        adLoader.loadAd(view.getContext(), "ca-app-pub-0000000000000000/1111111111", AdSize.LARGE_NATIVE)
    }

    override fun onNativeAdLoaded(ad: NativeAd, size: AdSize) {
        when (size) {
            AdSize.SMALL_NATIVE -> {
                view.showSmallAd(ad)
            }
            AdSize.LARGE_NATIVE -> {
                view.showLargeAd(ad)
            }
        }
    }

    override fun openGenerator() {
        // Only the intent is built here; the view decides how to start it.
        val intent = Intent(view.getContext(), NewRandomNumberGeneratorActivity::class.java)
        view.navigateTo(intent)
    }
}
