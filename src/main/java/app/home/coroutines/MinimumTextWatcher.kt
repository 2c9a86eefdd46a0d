/*
 * Guards the input of the minimum field of NewRandomNumberGeneratorActivity, and empty text is
 * left alone.
 */
package app.home.coroutines

import android.text.Editable
import android.text.TextWatcher
import com.obmerio.apps.android.home.ui.NewRandomNumberGeneratorActivity

/**
 * Keeps the minimum field parseable as Int: a character that breaks toInt() is dropped.
 */
class MinimumTextWatcher(private val activity: NewRandomNumberGeneratorActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Removes only the last character, and Android calls afterTextChanged again after that
        // change, so "1a2" becomes "1a" and then "1". A lone "-" or a value past Int.MAX_VALUE is
        // trimmed the same way.
        if (s != null && s.isNotEmpty() && s.toString().toIntOrNull() == null) {
            s.delete(s.length - 1, s.length)
            activity.minimumEdit?.setSelection(s.length)
        }
    }
}
