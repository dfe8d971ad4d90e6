package com.rainy.databinding.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DebouncedClickListener
import adapter.ItemSource
import di.ItemClickListener
import di.ItemLongClickListener

/**
 * A list adapter over data-binding rows: each row inflates the source's layout and gets its item
 * under the source's variable id. update() diffs the new list against the shown one with the two
 * comparisons. Clicks are debounced by clickInterval ms (500 when null).
 */
@Suppress("UNCHECKED_CAST")
class DiffAdapter<T>(
    private val itemBinder: ItemSource<*>,
    itemClick: ((Int, Nothing) -> Unit)?,
    itemLongClick: ((Int, Nothing) -> Unit)?,
    private val clickInterval: Int?,
    itemsTheSame: ((Nothing, Nothing) -> Boolean)?,
    contentsTheSame: ((Nothing, Nothing) -> Boolean)?,
    bindItem: ((ViewDataBinding, Int, Nothing, RecyclerView.ViewHolder) -> Unit)?
) : RecyclerView.Adapter<DiffAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    // The handlers come from the list's view model and take its item type.
    val itemClickHandler = itemClick as ((Int, Any?) -> Unit)?
    val itemLongClickHandler = itemLongClick as ((Int, Any?) -> Unit)?
    private val itemsTheSame = itemsTheSame as ((T, T) -> Boolean)?
    private val contentsTheSame = contentsTheSame as ((T, T) -> Boolean)?
    private val bindItem = bindItem as ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)?

    private var items: List<T> = emptyList()

    /** Shows the list the LiveData holds now; a null LiveData or value shows an empty list. */
    fun update(data: MutableLiveData<*>?) {
        val newItems = (data?.value as List<T>?) ?: emptyList()
        val oldItems = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                itemsTheSame?.invoke(oldItems[oldPosition], newItems[newPosition])
                    ?: (oldItems[oldPosition] == newItems[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                contentsTheSame?.invoke(oldItems[oldPosition], newItems[newPosition])
                    ?: (oldItems[oldPosition] == newItems[newPosition])
        })
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemBinder.layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.setVariable(itemBinder.variableId, item)
        (itemBinder as adapter.ItemSource<T>).onBind(binding, item)
        bindItem?.invoke(binding, position, item, holder)
        binding.executePendingBindings()
        binding.root.setOnClickListener(DebouncedClickListener(clickInterval, ItemClickListener(this, holder, item as Any)))
        binding.root.setOnLongClickListener(ItemLongClickListener(this, holder, item as Any))
    }
}
