/*
 * Deletes pressedItem from the database and removes entry pressedPosition from items; with no
 * pressedItem nothing happens.
 */
package com.welsalia.stop.watch.vm

import database.AppDatabaseHolder

suspend fun KillVm.deleteItemCoroutine() {
    val world = pressedItem ?: return
    val id = world
    AppDatabaseHolder.database().dao().delete(id)
    val index = pressedPosition
    items.value?.let {
        val list = ArrayList(it)
        list.removeAt(index)
        setItems(list)
    }
    pendingRestore = false
}
