/*
 * Handles a newly added skin: it launches a coroutine in the ClockVm scope that inserts the skin,
 * puts the skin at the head of a copy of the skin list, and shows a toast.
 */
package com.welsalia.stop.watch.fragment

import androidx.lifecycle.viewModelScope
import app.entity.SkinItemEntity
import app.helper.ActivityUtils
import com.welsalia.stop.watch.vm.ClockSkinRyVM
import com.welsalia.stop.watch.vm.ClockVm
import com.welsalia.stop.watch.vm.InsertSkinLambda
import kotlinx.coroutines.launch

class SkinAddedHandler(
    private val fragment: ClockModelFragment
) : (SkinItemEntity) -> Unit {

    override fun invoke(skin: SkinItemEntity) {
        (fragment.vm as ClockVm).viewModelScope.launch { InsertSkinLambda(skin)() }

        val adapter = fragment.skinVm
        // The launch is not awaited, so this update can run before the insert ends; if items holds
        // null, the list is skipped but the toast still shows.
        val currentList = adapter.items.value?.toMutableList()
        if (currentList != null) {
            currentList.add(0, skin)
            adapter.setItems(currentList)
        }

        ActivityUtils.showToast("添加成功")
    }
}
