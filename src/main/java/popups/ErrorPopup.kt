/*
 * A short-lived error bubble drawn from a plain TextView, white on ball_red, under its anchor.
 */
package popups

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obmerio.apps.rngandroid.R

/**
 * Shows a message in a popup below the given view. It closes on an outside touch or after
 * SHOW_MS.
 */
object ErrorPopup {
    private const val SHOW_MS = 3000L

    fun show(message: CharSequence, anchor: View) {
        val text = TextView(anchor.context)
        text.text = message
        // Padding is in raw pixels, so it looks smaller on dense screens.
        text.setPadding(24, 16, 24, 16)
        text.setTextColor(ContextCompat.getColor(anchor.context, R.color.white))
        text.setBackgroundColor(ContextCompat.getColor(anchor.context, R.color.ball_red))
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        // If an outside touch has already closed the popup, this later dismiss does nothing.
        anchor.postDelayed({ popup.dismiss() }, SHOW_MS)
    }
}
