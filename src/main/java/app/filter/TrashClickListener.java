/*
 * Handles the trash icon on a history row by going through the holder's adapter to the presenter's
 * deleteCollect. rowId is read at click time, so a recycled holder deletes the row it currently
 * shows.
 */
package app.filter;

import android.view.View;

import app.lottery.ui.HistoryAdapter;

/**
 * Deletes the history entry the holder shows, identified by the holder's rowId field.
 */
public final class TrashClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.presenter.deleteCollect(this.holder.rowId);
    }

    public TrashClickListener(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }
}
