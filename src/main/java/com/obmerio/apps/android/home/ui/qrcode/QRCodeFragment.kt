/*
 * The QR tab reads three optional inputs and picks one by fixed priority. It starts
 * NewShowQRCodeActivity with the content and its type tag, and records the content as a QR_CODE
 * history row. Pressing Enter in a field can hide the keyboard through hideKeyboardOnEnter.
 */
package com.obmerio.apps.android.home.ui.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.models.CategoryType
import app.ui.CoroutineLauncher
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.rngandroid.R
import controllers.CollectRepository
import keyboard.FragmentKeyListener
import java.util.Calendar

/**
 * The QR tab: text, e-mail or phone in, NewShowQRCodeActivity out. Generate uses the first field
 * that is not empty, in that order.
 */
class QRCodeFragment : Fragment() {
    var textEdit: EditText? = null
    var emailEdit: EditText? = null
    var phoneEdit: EditText? = null
    /**
     * Reuses CollectRepository.instance, creating and storing one on first use so other screens
     * share it. Built without a context, it opens the database on GNAApp.appContext.
     */
    val dbController = CollectRepository.instance ?: CollectRepository().also { CollectRepository.instance = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_qrcode, container, false)
        textEdit = view.findViewById(R.id.qr_text_edit)
        emailEdit = view.findViewById(R.id.qr_email_edit)
        phoneEdit = view.findViewById(R.id.qr_phone_edit)
        // Kinds 0, 1 and 2 are the text, e-mail and phone fields.
        textEdit?.setOnKeyListener(FragmentKeyListener(this, 0))
        emailEdit?.setOnKeyListener(FragmentKeyListener(this, 1))
        phoneEdit?.setOnKeyListener(FragmentKeyListener(this, 2))
        view.findViewById<Button>(R.id.qr_generate_button).setOnClickListener { generate() }
        return view
    }

    fun generate() {
        val fields = listOf(textEdit to TEXT_TYPE, emailEdit to EMAIL_TYPE, phoneEdit to PHONE_TYPE)
        // isNullOrEmpty also covers a field that was never found, and a field holding only spaces
        // counts as filled.
        val chosen = fields.firstOrNull { !it.first?.text.isNullOrEmpty() }
        if (chosen == null) {
            // The error is always shown on the text field, whichever fields are empty.
            textEdit?.error = getString(R.string.value_cannot_be_null)
            return
        }
        val content = chosen.first?.text.toString()
        val intent = Intent(context, NewShowQRCodeActivity::class.java)
        intent.putExtra("content_qr_code", content)
        intent.putExtra("content_type_qr_code", chosen.second)
        startActivity(intent)
        // Only the content is saved, not its type tag.
        val data = DataCollect().apply {
            category = CategoryType.QR_CODE.name
            collectedDate = Calendar.getInstance().time
            value = content
            rngId = "${category}_${collectedDate}"
        }
        CoroutineLauncher.launch(this) { dbController.insert(data) }
    }

    fun hideKeyboardOnEnter(keyEvent: KeyEvent) {
        // Only the key code is checked, so both the down and the up events of Enter hide the
        // keyboard.
        if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    companion object {
        const val TEXT_TYPE = "TEXT_TYPE"
        const val EMAIL_TYPE = "EMAIL_TYPE"
        const val PHONE_TYPE = "PHONE_TYPE"
    }
}
