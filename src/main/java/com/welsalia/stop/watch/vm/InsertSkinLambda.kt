/*
 * A suspend function object that inserts its entity through skinDao when invoked from a coroutine.
 */
package com.welsalia.stop.watch.vm

import database.AppDatabaseHolder
import app.entity.SkinItemEntity

class InsertSkinLambda(private val item: SkinItemEntity) : suspend () -> Unit {
    override suspend fun invoke() {
        AppDatabaseHolder.getInstance().skinDao()
            .insert(item)
    }
}
