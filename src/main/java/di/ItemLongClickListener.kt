package di

import android.view.View

import com.rainy.databinding.recyclerview.adapter.DiffAdapter

/**
 * Item 长按监听器
 * @property adapter DiffAdapter<*>
 * @property viewHolder ViewHolder
 * @property item Any
 */
class ItemLongClickListener(@JvmField val adapter: DiffAdapter<*>, @JvmField val viewHolder: DiffAdapter.ViewHolder, @JvmField val item: Any) : View.OnLongClickListener {
    /**
     * Position is read at long-press time, while the item is the one captured when the listener
     * was built.
     */
    override fun onLongClick(v: View): Boolean {
        adapter.itemLongClickHandler?.invoke(viewHolder.layoutPosition, item)
        // Always consumes the long press, even with no handler set, so no click follows it.
        return true
    }

}
