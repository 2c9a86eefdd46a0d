/*
 * Shows a paged list of saved DataCollect records in a RecyclerView. It restores the list from the
 * saved instance state when present, and otherwise fetches it through a shared CollectRepository.
 * The fragment passes itself as the callback to both the repository and PaginationScrollListener,
 * so loading rows, retries, empty-view toggles and deletes come back through its HistoryPresenter
 * overrides. canLoadMore gates the first fetch: a restore in onCreateView clears it, and onResume
 * clears it before starting a single background fetch of the first 10 items.
 */
package com.obmerio.apps.android.home.ui.history

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.rngandroid.R
import com.obmerio.apps.rngandroid.ui.history.NewHistoryViewModel

import kotlin.reflect.KClass

import app.lottery.ui.HistoryAdapter
import advertising.AdHost
import ads.AdController
import controllers.CollectRepository
import controllers.InterstitialLoadCallback
import data.HistoryPresenter
import errors.ErrorType
import pagination.PaginationScrollListener

class NewHistoryFragment : Fragment(), PaginationScrollListener.Callback, HistoryPresenter, AdHost {
    var historyAdapter: HistoryAdapter? = null
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var scrollListener: PaginationScrollListener? = null
    var notFoundLayout: ConstraintLayout? = null
    var canLoadMore = true
    var handler: Handler? = null

    /**
     * Reuses CollectRepository.instance when it is set; otherwise builds one with a null argument
     * and stores it as instance, so later reads of instance return this same object.
     */
    val collectRepository: CollectRepository =
        CollectRepository.instance ?: CollectRepository(null).also { CollectRepository.instance = it }
    /**
     * Assigned at the end of onCreateView, which the fragment lifecycle runs before onStart passes
     * it to InterstitialLoadCallback.
     */
    lateinit var adController: AdController

    companion object {
        const val DEFAULT_ADAPTER_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mViewModel = ViewModelProviders.of(this).get(NewHistoryViewModel::class.java)

        return inflater.inflate(R.layout.fragment_history, container, false).apply {
            recyclerView = findViewById(R.id.recycler_view)
            notFoundLayout = findViewById(R.id.not_found_layout)
            progressBar = findViewById(com.mopub.mobileads.R.id.progress_circular)

            recyclerView?.setHasFixedSize(false)

            historyAdapter = HistoryAdapter(this@NewHistoryFragment)

            val layoutManager = LinearLayoutManager(this@NewHistoryFragment.context)
            // The listener shares the layout manager installed on the RecyclerView below, so both
            // read the same scroll positions. This fragment is its Callback, and prepareRetry
            // later sets isLoading back to true.
            scrollListener = PaginationScrollListener(layoutManager, this@NewHistoryFragment).apply {
                isLoading = false
            }

            recyclerView?.setLayoutManager(layoutManager)
            recyclerView?.addOnScrollListener(scrollListener as PaginationScrollListener)
            recyclerView?.addItemDecoration(DividerItemDecoration(
                this@NewHistoryFragment.context,
                DividerItemDecoration.VERTICAL
            ))
            recyclerView?.adapter = historyAdapter

            // Bound to the main looper, so the delayed adapter removal in deleteCollect and the
            // delayed page request in addLoadingItem both run on the UI thread.
            this@NewHistoryFragment.handler = Handler(Looper.getMainLooper())

            // A restore replaces the fetch: canLoadMore becomes false, so onResume starts no
            // request and the progress bar stays as laid out. If the key holds a null array,
            // nothing is added but the adapter is still refreshed, and an itemCount below 1 shows
            // the not-found layout.
            if (savedInstanceState?.containsKey("array_parcelable_extra") == true) {
                canLoadMore = false
                historyAdapter?.apply {
                    (savedInstanceState.getParcelableArray("array_parcelable_extra")
                        ?.toMutableList() as? MutableList<DataCollect>)?.let {
                        this.items.addAll(it)
                    }
                    this.notifyDataSetChanged()
                }

                if ((historyAdapter?.itemCount ?: 0) < 1) showEmptyView() else hideEmptyView()
            }

            // Shown only when no saved list was restored, because onResume will then fetch the
            // first page.
            if (canLoadMore) progressBar?.visibility = View.VISIBLE

            adController = AdController(this@NewHistoryFragment)
        }
    }

    /**
     * The database delete runs at once on the calling thread. Removal from the adapter waits 800
     * ms on the main handler, and the same rowId is passed to both.
     */
    override fun deleteCollect(rowId: Int) {
        // Deletes through the DAO registered for the given model type
        val data: KClass<*> = DataCollect::class
        val database = collectRepository.database
        // data is always DataCollect::class here, so this branch always runs.
        if (data == DataCollect::class) {
            database.dataCollectDao.delete(rowId)
        }
        handler?.postDelayed({ historyAdapter?.removeItem(rowId) }, 800)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the thread starts, so later resumes do not refetch the first
        // page. The repository call runs off the main thread and reports back through this
        // presenter.
        if (canLoadMore) {
            canLoadMore = false
            Thread {
                collectRepository.getCollects(10, 0, this)
            }.start()
        }
    }

    /**
     * Native ad results are accepted and ignored; the body is empty.
     */
    override fun onDataReceived(nativeAd: nativeads.NativeAd, errorType: ErrorType) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key that onCreateView reads back. Null loading rows are left out.
        outState.putParcelableArray(
            "array_parcelable_extra",
            historyAdapter?.items?.filterNotNull()?.toTypedArray()
        )
    }

    override fun onStart() {
        super.onStart()
        val context = this.context ?: return
        // Runs on every onStart, so each return to the started state makes a new interstitial
        // request. A fragment without a context skips it.
        InterstitialAd.load(context, "YOUR_AD_UNIT_ID", AdRequest.Builder().build(), InterstitialLoadCallback(adController))
    }

    /**
     * A null item is appended as the loading row. The next page of 10 is requested 2000 ms later,
     * from offset; onResume passes offset 0.
     */
    override fun addLoadingItem(offset: Int) {
        historyAdapter?.apply {
            this.items.add(null)
            this.notifyItemInserted(this.items.size - 1)
        }

        // Unlike onResume's background thread, this delayed request runs on the main thread,
        // because handler uses the main looper.
        handler?.postDelayed({
            collectRepository.getCollects(10, offset, this)
        }, 2000)
    }

    override fun showAd(interstitialAd: InterstitialAd) {
        val act = activity ?: return
        interstitialAd.show(act)
    }

    /**
     * Adds a loading row as addLoadingItem does, but requests nothing. It marks the scroll
     * listener as loading, and the next page waits for a retry(offset) call.
     */
    override fun prepareRetry() {
        historyAdapter?.apply {
            this.items.add(null)
            this.notifyItemInserted(this.items.size - 1)
        }
        scrollListener?.isLoading = true
    }

    override fun retry(offset: Int) {
        // Runs on the caller's thread with no delay, using the same page size of 10 as the other
        // requests.
        collectRepository.getCollects(10, offset, this)
    }

    override fun showProgress() {
        progressBar?.visibility = View.VISIBLE;
    }

    override fun getHostActivity(): Activity? {
        // Returns null while the fragment is not attached to an activity.
        return this.activity;
    }

    override fun showEmptyView() {
        notFoundLayout?.visibility = View.VISIBLE;
    }

    override fun hideEmptyView() {
        notFoundLayout?.visibility = View.GONE;
    }

}
