package di

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.rainy.databinding.recyclerview.adapter.DiffAdapter
import com.rainy.viewmodel.RecyclerAndroidViewModel

import binder.ItemCallback

/**
 * 自动Diff RecyclerView 的数据绑定
 */
@Suppress("UNCHECKED_CAST")
object DiffBindingAdapters {

    /**
     * With requireAll = false, data binding calls this when any subset of the listed attributes is
     * set. Attributes left out arrive as defaults or nulls.
     */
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
            "itemBindViewHolder",
            "itemChangePayload",
            "itemChangeBindViewHolder"
        ],
        requireAll = false
    )
    fun RecyclerView.bindItems(
        items: MutableLiveData<*>,
        itemBinder: ItemCallback,
        diffItemHolder: RecyclerAndroidViewModel.ContentsTheSameCallback,
        diffContentHolder: RecyclerAndroidViewModel.ItemsTheSameCallback,
        itemClickHandler: RecyclerAndroidViewModel.ItemChangedCallback?,
        itemLongClickHandler: RecyclerAndroidViewModel.ItemInsertedCallback?,
        itemClickInterval: Int?,
        itemBindViewHolder: RecyclerAndroidViewModel.BindItemCallback?
    ) {
        // Negative intervals clamp to 0. Null is passed through unchanged.
        val interval = if (itemClickInterval != null && itemClickInterval < 0) 0 else itemClickInterval
        // The adapter is built only on the first binding. Later bindings reuse it and only push
        // new items, so a changed binder or handler is ignored. An existing adapter of another
        // type fails the cast.
        val adapterInstance = when (adapter) {
            null -> DiffAdapter(itemBinder, itemClickHandler, itemLongClickHandler, interval, diffItemHolder, diffContentHolder, itemBindViewHolder).also { adapter = it }
            else -> (adapter as DiffAdapter<*>)
        }
        adapterInstance.update(items)
    }
}
