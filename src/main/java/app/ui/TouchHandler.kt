/*
 * Touch listener whose behavior depends on the constructor used. For a plain view, a press tints
 * the background with a card or item click color and any other action sets a released color, both
 * only on API 23 and above. For a history row holder, lifting the finger copies the holder's share
 * text to the clipboard and shows a toast. Every path returns true, so each event is consumed.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.cardview.widget.CardView

import app.lottery.ui.HistoryAdapter

import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.rngandroid.R

class TouchHandler private constructor(
    private val kind: Int,
    private val target: Any
) : View.OnTouchListener {

    /**
     * Kind 0 selects the background-tint behavior.
     */
    constructor(view: View) : this(0, view)

    /**
     * Kind 1 selects copy-to-clipboard; onTouch sends every nonzero kind there.
     */
    constructor(holder: HistoryAdapter.HistoryViewHolder) : this(1, holder)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val view = target as View
                // A background that is not a plain color counts as 0.
                val currentColor = (view.background as? ColorDrawable)?.color ?: 0
                val newColor: Int

                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Below API 23 the event is consumed without recoloring, since colorOf needs
                    // that level.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
                    newColor = colorOf(if (view is CardView) R.color.colorClickCardView else R.color.colorClickItem)
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
                    newColor = if (view is CardView)
                        colorOf(R.color.colorNoClickItem)
                    else Color.alpha(currentColor)
                }

                view.setBackgroundColor(newColor)

                return true
            }

            else -> {
                val holder = target as HistoryAdapter.HistoryViewHolder
                // Down and move events are consumed without copying; only the release copies.
                if (event.action == MotionEvent.ACTION_UP) {
                    val textToCopy = holder.shareText
                    val clipboard = GNAApp.appContext
                        ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", textToCopy))
                    val message = GNAApp.appContext?.getString(R.string.copied_to_clipboard)
                    if (message != null) {
                        Toast.makeText(GNAApp.appContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
                return true
            }
        }
    }

    // Falls back to 1 when no application context or resources are available.
    private fun colorOf(resId: Int): Int {
        val context = GNAApp.appContext ?: return 1
        val resources = context.resources ?: return 1
        // Resources.getColor with a theme needs API 23, hence the version checks before each call.
        return resources.getColor(resId, context.theme)
    }
}
