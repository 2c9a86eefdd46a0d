package app.filter;

import android.view.View;

import app.lottery.ui.HistoryAdapter;

/**
 * Deletes the history entry the holder shows. The holder's position is the entry's rowId.
 */
public final class TrashClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.presenter.deleteCollect(this.holder.position);
    }

    public TrashClickListener(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }
}
