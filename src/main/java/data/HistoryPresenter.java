/*
 * The history list's listeners call back through this interface, and TrashClickListener, for one,
 * passes a holder's rowId to deleteCollect.
 */
package data;

/**
 * What the history list asks of the screen that shows it.
 */
public interface HistoryPresenter {

    void deleteCollect(int rowId);

    void showProgress();

    void showEmptyView();

    void hideEmptyView();

    // Appends the loading row before a failed page is asked for again.
    void prepareRetry();

    // Asks again for the page that starts at offset.
    void retry(int offset);
}
