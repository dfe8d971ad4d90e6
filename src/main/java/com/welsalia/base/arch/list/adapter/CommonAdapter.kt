package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.BR

/** Shows items in the data-binding layout getLayoutId gives for a view type; each row gets its item as `viewModel`. */
abstract class CommonAdapter<T> : RecyclerView.Adapter<BindingViewHolder>() {

    var items: List<T> = emptyList()
        private set

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    abstract fun getLayoutId(viewType: Int): Int

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setVariable(BR.viewModel, items[position])
        holder.binding.executePendingBindings()
    }
}
