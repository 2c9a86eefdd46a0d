/*
 * Screen that reads a minimum, a maximum and a quantity, checks them, asks a
 * RandomNumberController for numbers and opens NewShowRandomNumbersActivity with the result.
 * onCreate binds the views, attaches the text watchers and the key listener, and creates the ad
 * and number controllers. onStart then requests a large native ad, which is shown through the
 * NativeAdListener callbacks. onGenerateRN runs validation inside a coroutine and shows at most
 * one error popup per attempt before stopping.
 */
package com.obmerio.apps.android.home.ui

import ads.AdController
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.coroutines.MaximumTextWatcher
import app.home.coroutines.MinimumTextWatcher
import app.home.coroutines.QuantityTextWatcher
import app.numbers.RandomNumberController
import app.ui.CoroutineLauncher
import app.models.CategoryType
import com.obmerio.apps.rngandroid.R
import com.google.android.ads.nativetemplates.TemplateView
import errors.AdError
import app.ads.AdSize
import keyboard.FragmentKeyListener
import listeners.NativeAdListener
import nativeads.NativeAd
import popups.ErrorPopup
import java.io.Serializable
import kotlin.math.abs

class NewRandomNumberGeneratorActivity : AppCompatActivity(), NativeAdListener {

    /**
     * Views are nullable and set in onCreate, and later code reaches them only through safe calls,
     * so a missing view skips that step.
     */
    @JvmField var minimumText: TextView? = null
    @JvmField var maximumText: TextView? = null
    @JvmField var quantityText: TextView? = null
    @JvmField var minimumEdit: EditText? = null
    @JvmField var maximumEdit: EditText? = null
    @JvmField var quantityEdit: EditText? = null
    @JvmField var generator: RandomNumberController? = null
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    @JvmField var repeatingSwitch: Switch? = null
    @JvmField var progressLayout: ConstraintLayout? = null
    /**
     * lateinit: assigned in onCreate and first read in onStart, which the activity lifecycle
     * always runs after onCreate.
     */
    lateinit var adView: TemplateView
    lateinit var adController: AdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_random_number_generator)
        title = getString(R.string.app_name_abbreviated) + " - " + getString(R.string.random_number)
        (findViewById<View>(R.id.adView) as LinearLayout).orientation = LinearLayout.VERTICAL
        minimumText = findViewById(R.id.minimum_random_number_text)
        maximumText = findViewById(R.id.maximum_random_number_text)
        quantityText = findViewById(R.id.qtd_random_number_text)
        minimumEdit = findViewById(R.id.minimum_random_number_edit)
        maximumEdit = findViewById(R.id.maximum_random_number_edit)
        quantityEdit = findViewById(R.id.qtd_random_number_edit)
        repeatingSwitch = findViewById(R.id.repeating_switch)
        progressLayout = findViewById(R.id.progress_circular)
        adView = findViewById(R.id.ad_large_native)
        minimumEdit?.addTextChangedListener(MinimumTextWatcher(this))
        maximumEdit?.addTextChangedListener(MaximumTextWatcher(this))
        quantityEdit?.addTextChangedListener(QuantityTextWatcher(this))
        adController = AdController(this)
        generator = RandomNumberController()
        // Moves each cursor to the end of any text the layout pre-filled; an empty or missing
        // field gives position 0.
        minimumEdit?.setSelection(minimumEdit?.text?.length ?: 0)
        maximumEdit?.setSelection(maximumEdit?.text?.length ?: 0)
        quantityEdit?.setSelection(quantityEdit?.text?.length ?: 0)
        quantityEdit?.setOnKeyListener(FragmentKeyListener(this))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd, adSize: AdSize) {
        adView.visibility = View.VISIBLE
        adView.setNativeAd(nativeAd)
    }

    /**
     * A failed load leaves adView's visibility as it was.
     */
    override fun onNativeAdFailed(error: AdError) {}

    /**
     * Validation is one when chain, so the first failing rule wins: empty minimum, empty maximum,
     * empty quantity, quantity below 1, minimum above maximum, then the range check that applies
     * only with the switch on. Each failure shows one popup and leaves valid false.
     */
    fun onGenerateRN(v: View) {
        CoroutineLauncher.launch(this) {
            var valid: Boolean
            when {
                minimumEdit?.text?.length == 0 -> {
                    showError(getString(R.string.value_cannot_be_null) + ": " + getString(R.string.minimum), minimumEdit)
                    valid = false
                }
                maximumEdit?.text?.length == 0 -> {
                    showError(getString(R.string.value_cannot_be_null) + ": " + getString(R.string.maximum), maximumText)
                    valid = false
                }
                quantityEdit?.text?.length == 0 -> {
                    showError(getString(R.string.value_cannot_be_null) + ": " + getString(R.string.qtd_numbers), quantityEdit)
                    valid = false
                }
                else -> {
                    // A null quantity view yields 0 here, which the next check rejects as below 1.
                    val qtd = quantityEdit?.text?.toString()?.toInt() ?: 0
                    when {
                        qtd < 1 -> {
                            showError(getString(R.string.value_cannot_be_less_than_1) + ": " + getString(R.string.qtd_numbers), quantityEdit)
                            valid = false
                        }
                        else -> {
                            val min = minimumEdit?.text?.toString()?.toInt() ?: 0
                            val max = maximumEdit?.text?.toString()?.toInt() ?: 0
                            when {
                                min > max -> {
                                    showError(getString(R.string.value_minimun_cannot_be_greater_than_maximum), minimumText)
                                    valid = false
                                }
                                // With the switch checked, the range must hold at least qtd
                                // integers: min 1 and max 5 give difference 4, so qtd 5 passes (4
                                // < 4 is false) while qtd 6 fails (4 < 5).
                                repeatingSwitch?.isChecked == true && (quantityEdit?.text?.length ?: 0) > 0 -> {
                                    val difference = abs(max - min)
                                    when {
                                        difference < qtd -1 -> {
                                            showError(getString(R.string.value_cannot_be_greater), quantityEdit)
                                            valid = false
                                        }
                                        qtd < 1 -> {
                                            showError(getString(R.string.value_cannot_be_less_than_1), quantityEdit)
                                            valid = false
                                        }
                                        else -> {
                                            valid = true
                                        }
                                    }
                                }
                                else -> {
                                    valid = true
                                }
                            }
                        }
                    }
                }
            }
            // Ends this attempt, so the progress indicator is never shown for invalid input.
            if (!valid) return@launch
            progressLayout?.visibility = View.VISIBLE
            // The texts are parsed again here; the fallbacks 1, 100 and 1 apply only when a view
            // is null.
            val numbers = generator?.generateRandomNumbers(
                minimumEdit?.text?.toString()?.toInt() ?: 1,
                maximumEdit?.text?.toString()?.toInt() ?: 100,
                quantityEdit?.text?.toString()?.toInt() ?: 1,
                repeatingSwitch?.isChecked ?: false
            )
            // Navigation and hiding the progress indicator happen only when the controller returns
            // a non-null result.
            numbers?.let {
                val mIntent = Intent(this@NewRandomNumberGeneratorActivity, NewShowRandomNumbersActivity::class.java)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mIntent.putExtra("category_extra", CategoryType.RANDOM_NUMBERS)
                // The result is cast to Serializable to fit in the extra; the receiving activity
                // has to read the same two keys.
                mIntent.putExtra("random_number_extra", it as Serializable)
                startActivity(mIntent)
                progressLayout?.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen requests the ad again; the activity
        // passed in implements NativeAdListener.
        adController.loadAd(this, "ca-app-pub-0000000000000000/0000000000", AdSize.LARGE_NATIVE)
    }

    /**
     * A null anchor view drops the message, while the caller still treats the input as invalid.
     */
    fun showError(message: CharSequence, view: View?) {
        view?.let { ErrorPopup.show(message, it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
