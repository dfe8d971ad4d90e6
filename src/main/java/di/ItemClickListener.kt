package di

import android.view.View

import com.rainy.databinding.recyclerview.adapter.DiffAdapter

/**
 * Item 单击监听器
 * @property adapter DiffAdapter<*>
 * @property viewHolder ViewHolder
 * @property item Any
 */
class ItemClickListener(@JvmField val adapter: DiffAdapter<*>, @JvmField val viewHolder: DiffAdapter.ViewHolder, @JvmField val item: Any) : View.OnClickListener {

    /**
     * The position is read when the click happens, so it reflects the current layout rather than
     * the position at bind time. The item is the one captured when the listener was built.
     */
    override fun onClick(v: View) {
        adapter.itemClickHandler?.invoke(viewHolder.layoutPosition, item)
    }
}
