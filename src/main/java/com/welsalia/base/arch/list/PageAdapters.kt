package com.welsalia.base.arch.list

import androidx.annotation.LayoutRes
import com.welsalia.base.arch.list.adapter.PageAdapter

/** The list's adapter over one row layout; row clicks go to the fragment's onItemChildClick. */
fun BaseListFragment<*, *, *>.createPageAdapter(@LayoutRes layoutRes: Int): PageAdapter =
    PageAdapter(layoutRes, PageAdapter.ItemChildClickListener(this::onItemChildClick))

/** The kit's name for createPageAdapter. */
object PageAdapterFactory {
    @JvmStatic
    fun create(fragment: BaseListFragment<*, *, *>, @LayoutRes layoutRes: Int): PageAdapter =
        fragment.createPageAdapter(layoutRes)
}
