/*
 * Touch listener for history rows that either swallows touches or, when the finger lifts, shares
 * the row's text. The holder supplies the text bound for its current row, and the message goes out
 * through the system share chooser.
 */
package app.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.obmerio.apps.android.commons.applications.GNAApp;
import com.obmerio.apps.rngandroid.R;

public final class TouchListener implements View.OnTouchListener {

    // 0: consume the touch only, otherwise share the entry's text
    public final int mode;

    public final HistoryAdapter.HistoryViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Returning true consumes the touch, so the view's own touch and click handling
                // never runs.
                return true;
            default: {
                HistoryAdapter.HistoryViewHolder holder = this.holder;
                // Every event is consumed, but sharing starts only when the finger lifts, so one
                // touch shares once.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    CharSequence shareText = holder.shareText;
                    Context context = holder.itemView.getContext();
                    // The message is the entry's text, a blank line, the localized share message,
                    // and then a fixed link line.
                    StringBuilder builder = new StringBuilder().append(shareText).append("\n\n");
                    Context appContext = GNAApp.appContext;
                    String text = builder.append(appContext == null ? null : appContext.getString(R.string.share_msg))
                            .append("\nhttps://play.google.com/store/apps/details?id=com.obmerio.apps.rngandroid")
                            .toString();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Lets the chooser start even from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context appContext1 = GNAApp.appContext;
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            appContext1 != null ? appContext1.getString(R.string.app_name) : null);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    context.startActivity(Intent.createChooser(intent,
                            context.getResources().getString(R.string.app_name)));
                }
                return true;
            }
        }
    }

    public TouchListener(HistoryAdapter.HistoryViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
