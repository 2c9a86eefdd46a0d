/*
 * Dialog button listener that closes the history adapter's alert dialog; that dialog must be
 * assigned before the button is clicked.
 */
package app.lottery.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final HistoryAdapter adapter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        this.adapter.alertDialog.dismiss();
    }

    public DismissDialogListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
