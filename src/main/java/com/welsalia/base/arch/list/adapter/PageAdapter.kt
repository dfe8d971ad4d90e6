package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.BR

/**
 * Shows a list's items in one data-binding layout: each row gets its item as `viewModel` and a
 * click listener as `onItemClickListener`. A click on the row itself, or on a view the layout
 * gives that listener, goes to the listener with the row view and the clicked view.
 */
class PageAdapter(
    @LayoutRes private val layoutRes: Int,
    private val listener: ItemChildClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    /** Gets the row view, the clicked view (the row view for a row click), the item and its position. */
    fun interface ItemChildClickListener {
        fun onItemChildClick(itemView: View, view: View, item: Any, position: Int)
    }

    var lifecycleOwner: LifecycleOwner? = null

    var items: List<Any> = emptyList()
        private set

    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val clickListener = View.OnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onItemChildClick(holder.itemView, view, items[at], at)
        }
        holder.itemView.setOnClickListener(clickListener)
        holder.binding.setVariable(BR.viewModel, item)
        holder.binding.setVariable(BR.onItemClickListener, clickListener)
        holder.binding.executePendingBindings()
    }

    companion object {
        /** A click on view in the row of holder, which shows item: goes to the adapter's listener. */
        @JvmStatic
        fun onItemClick(adapter: PageAdapter, holder: BindingViewHolder, item: Any?, view: View) {
            val at = holder.bindingAdapterPosition
            if (item != null && at != RecyclerView.NO_POSITION) adapter.listener.onItemChildClick(holder.itemView, view, item, at)
        }

        /** A click on view, inside one of adapter's rows: goes to the listener with that row's item. */
        @JvmStatic
        fun b(adapter: PageAdapter, view: View) {
            var row = view
            var parent = view.parent
            while (parent is View && parent !is RecyclerView) {
                row = parent
                parent = row.parent
            }
            val holder = (parent as? RecyclerView)?.getChildViewHolder(row) as? BindingViewHolder ?: return
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick(adapter, holder, adapter.items[at], view)
        }
    }
}
