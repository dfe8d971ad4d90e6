/*
 * Inserts an item into the database, logs the insert's return value, then places the same item
 * first in items.
 */
package com.welsalia.stop.watch.vm

import database.AppDatabaseHolder
import app.entity.KillItemEntity
import app.log.LogUtil

suspend fun KillVm.saveItemCoroutine(itemDB: KillItemEntity) {
    val it = AppDatabaseHolder.database().dao().insert(itemDB)
    LogUtil.instance.logInfo("save is success:$it")
    items.value?.let {
        val list = ArrayList(it)
        list.add(0, itemDB)
        setItems(list)
    }
}
