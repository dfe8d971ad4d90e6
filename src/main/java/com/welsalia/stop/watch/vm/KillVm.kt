/*
 * Lists apps from KillAppRepository in a RecyclerView and loads each row's icon from a path or a
 * resource. A tap puts the item into SkinState.itemData and opens SettingAct, unless a row is in
 * delete mode; then the tap only leaves that mode. A long press on a row with a path enters delete
 * mode for that row, and its delete icon launches deleteItemCoroutine. pendingRestore,
 * pressedPosition and pressedItem track that one row.
 */
package com.welsalia.stop.watch.vm

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.act.SettingAct
import com.welsalia.stop.watch.databinding.AdapterFgKillBinding
import com.welsalia.stop.watch.resp.KillAppRepository
import com.rainy.viewmodel.SingleRecyclerViewModel
import app.entity.KillItemEntity
import app.helper.ActivityUtils
import image.ImageLoader
import kotlinx.coroutines.launch
import app.log.LogUtil

class KillVm : SingleRecyclerViewModel() {

    var onDismissCallback: (() -> Unit)? = null

    val repository = KillAppRepository()

    init {
        viewModelScope.launch {
            setItems(repository.loadAppList())
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as KillItemEntity
        newItem as KillItemEntity
        // Only the delete flag counts as a visible change.
        return oldItem.isShowDelete == newItem.isShowDelete
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as KillItemEntity
        newItem as KillItemEntity
        // Two rows are the same item only when both the title and the id match.
        return TextUtils.equals(oldItem.title, newItem.title)
                && oldItem.id == newItem.id
    }

    override fun getVariableId(): Int {
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_fg_kill
    }

    var pendingRestore = false
    var pressedPosition: Int = 0
    var pressedItem: KillItemEntity? = null

    override fun bindItem(
        binding: ViewDataBinding,
        position: Int,
        item: Any,
        holder: RecyclerView.ViewHolder,
    ) {
        item as KillItemEntity
        if (binding !is AdapterFgKillBinding) return
        binding.apply {
            // When both path and res are set, both loads start, and the res load is issued last.
            if (!TextUtils.isEmpty(item.path)) {
                ImageLoader.load(img, item.path)
            }
            if (item.res != 0) {
                ImageLoader.load(img, item.res)
            }

            // The listener is attached only while this row is in delete mode.
            if (item.isShowDelete) {
                imgDelete.setOnClickListener {
                    // Removes the row at pressedPosition, the last long-pressed row, from the
                    // list and the database, and leaves delete mode.
                    viewModelScope.launch { deleteItemCoroutine() }
                }
            }
        }
    }

    override fun onItemClick(position: Int, item: Any) {
        item as KillItemEntity

        // In delete mode, a tap on any row only restores the pressed row and does not open
        // SettingAct.
        if (pendingRestore) {
            // Leave delete mode and restore the long-pressed item
            pressedItem?.let { _item ->
                val b = _item.copy(isShowDelete = false)
                updateItem(pressedPosition, b)
            }
            pendingRestore = false
        } else {
            // Publishes the clicked item through SkinState.itemData before opening SettingAct.
            SkinState.itemData.value = item
            ActivityUtils.startActivityClear(SettingAct::class.java)
        }
    }

    override fun onItemLongClick(position: Int, item: Any) {
        item as KillItemEntity

        // Rows without a path cannot enter delete mode. Long presses are ignored while a row is
        // already in delete mode, so the first pressed row stays marked.
        if (!TextUtils.isEmpty(item.path) && !pendingRestore) {
            LogUtil.instance.log("\u957f\u6309:pos:$position item:$item")
            pendingRestore = true
            pressedItem = item.copy(isShowDelete = true)
            pressedPosition = position
            updateItem(pressedPosition, pressedItem!!)
        }
    }
}
