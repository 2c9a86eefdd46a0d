/*
 * The endless-scroll trigger for the history list. isLoading blocks repeated requests until
 * CollectRepository clears it, and isLastPage stops requests for good.
 */
package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to its last item.
 */
class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val callback: Callback
) : RecyclerView.OnScrollListener() {
    var isLoading = false
    var isLastPage = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy <= 0 skips upward scrolls and the zero-delta call after layout, so only a downward
        // scroll can make a request.
        if (isLoading || isLastPage || dy <= 0) return
        val count = layoutManager.itemCount
        // With 20 items and item 19 visible, addLoadingItem(20) is called.
        if (layoutManager.findLastVisibleItemPosition() >= count - 1) {
            isLoading = true
            // The count of rows shown is the offset of the next page.
            callback.addLoadingItem(count)
        }
    }

    interface Callback {
        fun addLoadingItem(offset: Int)
    }
}
