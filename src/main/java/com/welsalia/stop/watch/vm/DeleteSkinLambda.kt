package com.welsalia.stop.watch.vm

import database.AppDatabaseHolder

class DeleteSkinLambda(private val vm: ClockSkinRyVM) : suspend () -> Unit {
    override suspend fun invoke() {
        // Removes the list row first, then the stored copy from the database. If items has no
        // value, only the database delete runs.
        vm.items.value?.let {
            val ts = ArrayList(it).apply { removeAt(vm.pressedPosition) }
            vm.setItems(ts)
        }
        vm.pressedItem?.let {
            AppDatabaseHolder.getInstance().skinDao()
                .delete(it)
        }
        // Leaves delete mode, so the next tap selects instead of restoring a row.
        vm.pendingRestore = false
    }
}
