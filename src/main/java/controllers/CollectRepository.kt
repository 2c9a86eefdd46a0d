/*
 * Owns the history database. insert saves one DataCollect off the main thread, and getCollects
 * reads one page and merges it into the history fragment's list. getCollects also clears the
 * loading state and shows a retry dialog on failure.
 */
package controllers

import android.app.AlertDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import android.view.View

import app.lottery.ui.DismissDialogListener
import app.lottery.ui.RetryClickListener

import com.obmerio.apps.android.commons.applications.GNAApp
import com.obmerio.apps.android.commons.db.models.DataCollect
import com.obmerio.apps.android.home.ui.history.NewHistoryFragment
import com.obmerio.apps.rngandroid.R

import data.DataCollectDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The saved history. Without a context it opens the database on GNAApp.appContext.
 */
class CollectRepository(context: Context? = null) {
    val database = Database(context ?: GNAApp.appContext)

    /**
     * Switches to Dispatchers.IO so callers on the main thread do not block, and the rowId from
     * the DAO is not returned.
     */
    suspend fun insert(data: DataCollect) {
        withContext(Dispatchers.IO) {
            database.dataCollectDao.insert(data)
        }
    }

    /**
     * Reads a page on the calling thread and hands it to the fragment on the main thread, in place
     * of the trailing loading row. A failed read offers to retry the same page.
     */
    fun getCollects(limit: Int, offset: Int, fragment: NewHistoryFragment) {
        // Only SQLiteException becomes null, which means a failed read, and any other exception
        // propagates to the caller.
        val rows: List<DataCollect>? = try {
            database.dataCollectDao.page(limit, offset)
        } catch (e: SQLiteException) {
            null
        }
        // Handler.post always enqueues, so the merge runs after the current main-thread message
        // even when called from the main thread.
        Handler(Looper.getMainLooper()).post {
            val adapter = fragment.historyAdapter ?: return@post
            val items = adapter.items
            // The trailing null is the loading row, and it is removed only if it is last, so a
            // page never lands after it.
            if (items.isNotEmpty() && items[items.size - 1] == null) {
                items.removeAt(items.size - 1)
            }
            fragment.progressBar?.visibility = View.GONE
            // This is reset before either outcome so the scroll listener can request again.
            fragment.scrollListener?.isLoading = false
            if (rows == null) {
                adapter.notifyDataSetChanged()
                val context = fragment.context ?: return@post
                adapter.alertDialog = AlertDialog.Builder(context)
                    .setMessage(R.string.history_load_failed)
                    .setPositiveButton(R.string.history_retry, RetryClickListener(adapter, offset))
                    .setNegativeButton(android.R.string.cancel, DismissDialogListener(adapter))
                    .show()
                return@post
            }
            items.addAll(rows)
            adapter.notifyDataSetChanged()
            // Fewer rows than asked means the end. With limit 20, a page of 13 sets isLastPage,
            // while a full page of 20 does not, and an empty next page then would.
            if (rows.size < limit) fragment.scrollListener?.isLastPage = true
            if (adapter.itemCount < 1) fragment.showEmptyView() else fragment.hideEmptyView()
        }
    }

    class Database(context: Context?) : SQLiteOpenHelper(context, "history.db", null, 1) {
        val dataCollectDao = DataCollectDao(this)

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(DataCollectDao.CREATE_TABLE)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        @JvmField
        var instance: CollectRepository? = null
    }
}
