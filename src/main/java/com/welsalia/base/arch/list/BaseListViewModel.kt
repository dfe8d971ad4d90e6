package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel

/**
 * A paged list: refresh() loads page 0 and replaces the items, loadMore() appends the next page.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    val items = MutableLiveData<List<T>>(emptyList())

    /** The page being loaded, from 0. */
    var pageIndex = 0
        protected set

    /** False when the last page came back empty. */
    var hasMore = true
        private set

    open fun isPageable(): Boolean = false

    abstract suspend fun loadRecords(): List<T>

    fun refresh() {
        pageIndex = 0
        launch { loadRecords() }.onSuccess { onDataReplaced(it, true) }
    }

    fun reload() = refresh()

    fun loadMore() {
        if (!isPageable() || !hasMore) return
        pageIndex++
        launch { loadRecords() }.onSuccess { onPageLoaded(it, false) }
    }

    open fun onDataReplaced(items: List<T>, isRefresh: Boolean) {
        hasMore = items.isNotEmpty()
        this.items.value = items
    }

    open fun onPageLoaded(items: List<T>, isRefresh: Boolean) {
        hasMore = items.isNotEmpty()
        this.items.value = (this.items.value ?: emptyList()) + items
    }
}
