package com.welsalia.base.arch.list.adapter

/** The kit's names for the list adapter and its row holder. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseAdapter<T> = PageAdapter
typealias BaseViewHolder = BindingViewHolder
