/*
 * Handles clicks on the lottery screen, with kind choosing the action. Kind 0 copies the generated
 * numbers to the clipboard, kind 1 copies the fragment's selected type, and any other kind starts
 * LotterySpinnerCoroutine through CoroutineLauncher. Both copy paths get the clipboard service
 * from GNAApp.appContext and then show a short toast with the copied_to_clipboard string.
 */
package lottery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import app.ui.CoroutineLauncher

import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment
import com.obmerio.apps.rngandroid.R

class LotteryClickListener(
    private val fragment: NewLotteryFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // copies the generated numbers
            0 -> {
                // sorted() returns the numbers in ascending order, and the list prints in bracket
                // form; for example 42, 3, 17 is copied as "[3, 17, 42]".
                val numberResult = fragment.numbersAdapter.numbers.sorted().toString()

                val clipboard =
                    GNAApp.appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has an empty label and holds the text as plain text.
                val clip = ClipData.newPlainText("", numberResult)
                clipboard.setPrimaryClip(clip)
                // No toast is shown when the app context or the string is null.
                GNAApp.appContext?.let {
                    it.getString(R.string.copied_to_clipboard)?.let { message ->
                        Toast.makeText(
                            it,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // copies the selected type
            1 -> {
                val numberResult = fragment.selectedType

                val clipboard =
                    GNAApp.appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", numberResult)
                clipboard.setPrimaryClip(clip)
                GNAApp.appContext?.let {
                    it.getString(R.string.copied_to_clipboard)?.let {message ->
                        Toast.makeText(
                            it,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                // The fragment is passed both to CoroutineLauncher and to the coroutine, which
                // reads the fragment's spinner and drives its views.
                CoroutineLauncher.launch(fragment) { LotterySpinnerCoroutine(fragment) }
            }
        }
    }
}
