/*
 * Dialog button listener that asks the history adapter's presenter to retry the row at a fixed
 * position, calling prepareRetry first and then retry with that position.
 */
package app.lottery.ui;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final HistoryAdapter adapter;

    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        this.adapter.presenter.prepareRetry();
        this.adapter.presenter.retry(this.position);
    }

    public RetryClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
