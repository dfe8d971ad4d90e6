/*
 * Room database over the kill item and skin item tables, at version 1 with no exported schema;
 * Room generates both DAO implementations, and each alias method only forwards to one of the two
 * abstract getters.
 */
package com.welsalia.stop.watch.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.ChannelDao
import dao.KillItemDao
import app.entity.KillItemEntity
import app.entity.SkinItemEntity

@Database(entities = [KillItemEntity::class, SkinItemEntity::class], version = 1, exportSchema = false)
abstract class WatchRoomDatabase : RoomDatabase() {
    abstract fun recordDao(): KillItemDao

    abstract fun channelDao(): ChannelDao

    // Other names callers use for the same two DAOs.
    fun dao() = recordDao()
    fun getKillDao() = recordDao()
    fun skinDao() = channelDao()
    fun getSkinDao() = channelDao()
}
