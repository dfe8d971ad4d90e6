package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.pagestate.PageStateManager
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.PageAdapter
import com.welsalia.base.databinding.BaseFragmentListBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A page over a BaseListViewModel: its items in a RecyclerView (R.layout.base_fragment_list),
 * the next page when the list is scrolled to its end, and a loading, empty or error view while
 * there is nothing to show. Coroutines launched from it end with the fragment.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    private val pageStateManager by lazy { PageStateManager(getPopupBuilder()) }

    /** The row adapter; a page overrides this or, under the kit's name, provideAdapter(). */
    open fun getPageAdapter(): PageAdapter = provideAdapter()

    open fun provideAdapter(): PageAdapter = throw IllegalStateException("${javaClass.name} gives no adapter")

    open fun isLoadMoreEnabled(): Boolean = isAutoLoad()

    /** The kit's name for isLoadMoreEnabled(). */
    open fun isAutoLoad(): Boolean = true

    /** The state views; the retry button of the error view loads page 0 again. */
    open fun getPopupBuilder(): PageStateManager.Builder = createPageStateBuilder()

    /** The kit's name for getPopupBuilder(). */
    open fun createPageStateBuilder(): PageStateManager.Builder =
        PageStateManager.Builder(this, View.OnClickListener { listViewModel().refresh() })

    /** A click on a row (view is the row view) or on one of its views that carries the listener. */
    open fun onItemChildClick(itemView: View, view: View, item: Any, position: Int) {
        onItemClick(itemView, view, item, getPageAdapter().getItemViewType(position))
    }

    /** The kit's form of onItemChildClick(), with the row's view type. */
    open fun onItemClick(itemView: View, view: View, data: Any, itemViewType: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    private fun listViewModel(): BaseListViewModel<Any?> = getViewModel() as BaseListViewModel<Any?>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listViewModel().parseBundle(arguments)
        val adapter = getPageAdapter()
        adapter.lifecycleOwner = viewLifecycleOwner
        val recyclerView = getBinding<BaseFragmentListBinding>().recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val last = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (isLoadMoreEnabled() && adapter.itemCount > 0 && last == adapter.itemCount - 1
                    && listViewModel().hasMore && listViewModel().isPageable()) {
                    listViewModel().loadMore()
                }
            }
        })
        listViewModel().items.observe(viewLifecycleOwner) {
            adapter.submitList(it.orEmpty().filterNotNull())
        }
        listViewModel().pageState.observe(viewLifecycleOwner) { pageStateManager.showPageState(it) }
    }
}
