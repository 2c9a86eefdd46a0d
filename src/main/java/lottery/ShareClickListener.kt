/*
 * Handles the lottery-screen buttons. Depending on the kind fixed at construction, it shares a
 * grid's current numbers as plain text through the system chooser or launches the second draw in
 * the fragment's lifecycle scope.
 */
package lottery

import android.content.Intent
import android.view.View

import app.ui.CoroutineLauncher

import com.obmerio.apps.android.home.ui.lottery.NewLotteryFragment
import com.obmerio.apps.rngandroid.R

/**
 * kind 0 shares the first grid's numbers, 1 shares the second grid's, and any other value starts
 * the second lottery's draw.
 */
class ShareClickListener(
    private val fragment: NewLotteryFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Lists print as "[3, 12, 45]" in adapter order, which for the first grid is draw
            // order, not sorted.
            0 -> share(fragment.numbersAdapter.numbers.toString())
            1 -> share(fragment.secondNumbersAdapter.numbers.toString())
            else -> CoroutineLauncher.launch(fragment) { LotteryMapCoroutine(fragment) }
        }
    }

    private fun share(data: String) {
        // A detached fragment has no context, so the click does nothing.
        val context = fragment.context ?: return
        // The body is the numbers, a blank line, the share message, and then the app link on its
        // own line.
        val shareBody = data + "\n\n" + context.getString(R.string.share_msg) + "\n" + context.getString(R.string.url_app)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.app_name)))
    }
}
