/*
 * Lets a layout feed a RecyclerView through XML attributes, any subset of which may be set. On
 * each binding pass it creates a DiffAdapter once, installs it on the view and then pushes the
 * current items into it.
 */
package di

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.rainy.databinding.recyclerview.adapter.DiffAdapter
import androidx.databinding.ViewDataBinding

import adapter.ItemSource

/**
 * 自动Diff RecyclerView 的数据绑定
 */
@Suppress("UNCHECKED_CAST")
object DiffBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = [
            "items",
            "itemBinder",
            "diffItemHolder",
            "diffContentHolder",
            "itemClickHandler",
            "itemLongClickHandler",
            "itemClickInterval",
            "itemBindViewHolder"
        ],
        requireAll = false
    )
    fun RecyclerView.bindItems(
        items: MutableLiveData<*>?,
        itemBinder: ItemSource<*>?,
        diffItemHolder: ((Nothing, Nothing) -> Boolean)?,
        diffContentHolder: ((Nothing, Nothing) -> Boolean)?,
        itemClickHandler: ((Int, Nothing) -> Unit)?,
        itemLongClickHandler: ((Int, Nothing) -> Unit)?,
        itemClickInterval: Int?,
        itemBindViewHolder: ((ViewDataBinding, Int, Nothing, RecyclerView.ViewHolder) -> Unit)?
    ) {
        // Bound before the page's view model is set: nothing to show yet.
        if (itemBinder == null) return
        // Negative intervals are clamped to 0, so -300 becomes 0. Null stays null and is passed on
        // as is.
        val interval = if (itemClickInterval != null && itemClickInterval < 0) 0 else itemClickInterval
        val adapterInstance = when (adapter) {
            // The adapter is built only on the first pass. Later passes reuse it, so the handlers
            // and diff callbacks from that first pass stay in effect.
            null -> DiffAdapter<Any?>(itemBinder, itemClickHandler, itemLongClickHandler, interval, diffItemHolder, diffContentHolder, itemBindViewHolder).also { adapter = it }
            else -> (adapter as DiffAdapter<Any?>)
        }
        adapterInstance.update(items)
    }
}
