package com.welsalia.base.arch.list

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * A paged list: refresh() loads page 0 and replaces the items, loadMore() appends the next page.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    val items = MutableLiveData<List<T>>(emptyList())

    /** Loading until page 0 comes back, then empty, normal or error. */
    val pageState = MutableLiveData(PageState(PageStateType.LOADING))

    /** The page being loaded, from 0. */
    var pageIndex = 0
        protected set

    /** False when the last page came back empty. */
    var hasMore = true
        private set

    open fun isPageable(): Boolean = false

    /** One page (pageIndex) of items; a view model overrides this or, under the kit's name, loadPage(). */
    @Suppress("UNCHECKED_CAST")
    open suspend fun loadRecords(): List<T> = loadPage() as List<T>

    open suspend fun loadPage(): Any = emptyList<T>()

    /** Reads the page's arguments; BaseListFragment hands them over before its first load. */
    open fun parseBundle(saveBundle: Bundle?) {
    }

    /** The kit's name for refresh(). */
    fun startLoad() = refresh()

    fun refresh() = loadFirstPage(false)

    /** Reloads page 0 after the data changed elsewhere; onDataReplaced then gets isRefresh true. */
    fun reload() = loadFirstPage(true)

    /** Counts the loads started; only the latest one's result is kept, one load runs at a time. */
    private var loads = 0
    private var loading = false

    private fun loadFirstPage(isRefresh: Boolean) {
        pageIndex = 0
        val load = ++loads
        loading = true
        launch { loadRecords() }
            .onSuccess { if (load == loads) { loading = false; onDataReplaced(it, isRefresh) } }
            .onError { if (load == loads) { loading = false; pageState.value = PageState(PageStateType.ERROR, throwable = it) } }
    }

    fun loadMore() {
        if (!isPageable() || !hasMore || loading) return
        pageIndex++
        val load = ++loads
        loading = true
        launch { loadRecords() }
            .onSuccess { if (load == loads) { loading = false; onPageLoaded(it, false) } }
            .onError { if (load == loads) { loading = false; pageIndex-- } }
    }

    open fun onDataReplaced(items: List<T>, isRefresh: Boolean) {
        hasMore = items.isNotEmpty()
        this.items.value = items
        pageState.value = PageState(if (items.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL)
    }

    open fun onPageLoaded(items: List<T>, isRefresh: Boolean) {
        hasMore = items.isNotEmpty()
        this.items.value = (this.items.value ?: emptyList()) + items
    }
}
