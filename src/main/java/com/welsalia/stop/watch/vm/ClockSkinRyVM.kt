/*
 * Drives a RecyclerView of skin entries loaded from SkinRepository, with tap-to-select and a
 * long-press delete mode. A tap either leaves delete mode, or marks the tapped skin as selected
 * and publishes it to SkinState.styleData. A long press on a deletable skin shows its delete icon,
 * and tapping that icon runs DeleteSkinLambda. pendingRestore, pressedPosition and pressedItem are
 * shared with DeleteSkinLambda and describe the single row currently in delete mode.
 */
package com.welsalia.stop.watch.vm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ItemSkinBinding
import com.welsalia.stop.watch.resp.SkinRepository
import com.rainy.viewmodel.SingleRecyclerViewModel
import app.entity.SkinItemEntity
import kotlinx.coroutines.launch

class ClockSkinRyVM : SingleRecyclerViewModel() {

    /**
     * True while one row shows its delete icon; the next tap only restores that row.
     */
    var pendingRestore = false
    /**
     * Index of the row in delete mode, which DeleteSkinLambda removes; it keeps its last value
     * after the mode ends.
     */
    var pressedPosition: Int = 0
    var pressedItem: SkinItemEntity? = null

    val repository = SkinRepository()

    init {
        // The list stays empty until loadSkins returns; the launch runs on viewModelScope and is
        // cancelled if the model is cleared.
        viewModelScope.launch {
            setItems(repository.loadSkins())
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as SkinItemEntity
        newItem as SkinItemEntity
        // Only the delete flag and the selection flag count as visible changes, so a change to any
        // other field of an entry with the same id does not rebind its row.
        return oldItem.isShowDelete == newItem.isShowDelete && oldItem.isCurrentSelect == newItem.isCurrentSelect
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as SkinItemEntity
        newItem as SkinItemEntity
        return oldItem.id == newItem.id
    }

    override fun getLayoutId(): Int {
        return R.layout.item_skin
    }

    override fun getVariableId(): Int {
        return 31
    }

    override fun bindItem(
        binding: ViewDataBinding,
        position: Int,
        item: Any,
        holder: RecyclerView.ViewHolder,
    ) {
        item as SkinItemEntity
        super.bindItem(binding, position, item, holder)
        if (binding !is ItemSkinBinding) return
        binding.apply {

            SkinState.applyTextStyle(tv, item, true, false)
            SkinState.applyBackground(ll, item)

            // The listener is attached only in delete mode; DeleteSkinLambda removes the row
            // recorded in pressedPosition and pressedItem, which the long press set to this row.
            if (item.isShowDelete) {
                imageDelete.setOnClickListener {
                    viewModelScope.launch {
                        DeleteSkinLambda(this@ClockSkinRyVM).invoke()
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int, item: Any) {
        item as SkinItemEntity

        if (pendingRestore) {
            // Leave delete mode and restore the long-pressed item
            pressedItem?.let { _item ->
                val b = _item.copy(isShowDelete = false)
                updateItem(pressedPosition, b)
            }
            pendingRestore = false
        } else {

            // With no list yet there is nothing to select, so the tap is ignored.
            val snapshot = items.value ?: return

            // Copy every skin, marking only the clicked one as selected
            val newList = snapshot.mapIndexed { index, itemChild ->
                itemChild as SkinItemEntity
                // Fresh copies leave the old entries' flags untouched, so areContentsTheSame can
                // see the change; tapping index 2 of three skins gives flags false, false, true.
                itemChild.copy().apply {
                    isCurrentSelect = position == index
                }
            }
            setItems(newList)

            // The published style is the tapped skin with the current alpha and scale carried
            // over, each 1f when styleData holds no value.
            val valueAlpha = SkinState.styleData.value?.alpha ?: 1f
            val valueScale = SkinState.styleData.value?.scale ?: 1f
            SkinState.styleData.value = item.copy(
                alpha = valueAlpha,
                scale = valueScale,
            )
        }
    }

    /** Unmarks the selected skin. */
    fun clearSelected() {
        val snapshot = items.value ?: return
        // Copies again keep the old flags for comparison, so every row ends up unselected.
        setItems(snapshot.map { (it as SkinItemEntity).copy().apply { isCurrentSelect = false } })
    }

    override fun onItemLongClick(position: Int, item: Any) {
        item as SkinItemEntity
        // Long presses on skins without isCanDelete are ignored.
        if (item.isCanDelete) {
            // Only one row stays in delete mode: long-pressing row 4 while row 2 shows its icon
            // first restores row 2, then marks row 4.
            if (pendingRestore) {
                pressedItem?.let { updateItem(pressedPosition, it.copy(isShowDelete = false)) }
            }
            pendingRestore = true
            pressedPosition = position
            pressedItem = item.copy(isShowDelete = true)
            updateItem(position, pressedItem!!)
        }
    }
}
