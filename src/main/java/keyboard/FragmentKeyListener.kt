/*
 * Hides the soft keyboard in response to key events, either by handing the event to a QR code
 * fragment or by closing the input method of an activity. The constructor used decides the path:
 * the fragment constructor takes kind from the caller, while the activity constructor fixes kind
 * at 3. onKey always returns false, so the event still reaches the view.
 */
package keyboard

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.obmerio.apps.android.home.ui.NewRandomNumberGeneratorActivity
import com.obmerio.apps.android.home.ui.qrcode.QRCodeFragment

class FragmentKeyListener: View.OnKeyListener {
    private val activity: NewRandomNumberGeneratorActivity?
    private val fragment: QRCodeFragment?

    private val kind: Int

    constructor(fragment: QRCodeFragment, kind: Int): super() {
        this.kind = kind
        this.fragment = fragment
        this.activity = null
    }

    constructor(activity: NewRandomNumberGeneratorActivity): super() {
        this.kind = 3 //DEFAULT VALUE
        this.fragment = null
        this.activity = activity
    }

    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (kind){
            // Kinds 0, 1 and 2 pass every key event to the fragment, not only Enter.
            0, 1, 2 -> fragment?.hideKeyboardOnEnter(keyEvent)
            else -> {
                // Only the key code is checked, so both the down and the up event of Enter hide
                // the keyboard.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val imm =
                        this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When nothing has focus, a new View of the activity stands in for the focused
                    // view.
                    imm.hideSoftInputFromWindow(
                        (this.activity.currentFocus ?: View(activity)).windowToken,
                        0
                    )
                }
            }
        }

        //the event is not consumed
        return false
    }
}
