package com.ralvenex.liandianqi.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.autotask.AutoMoveEvent

/** Move (swipe) events; an event belongs to the script whose key is its groupId. */
@Dao
interface AutoMoveEventDao {
    @Query("SELECT * FROM t_auto_move_event")
    fun load(): List<AutoMoveEvent>

    @Query("SELECT * FROM t_auto_move_event WHERE groupId = :scriptId ORDER BY eventNum")
    fun querySwipeTasks(scriptId: Long): List<AutoMoveEvent>

    fun loadByRecordId(id: Long): List<AutoMoveEvent> = querySwipeTasks(id)

    @Insert
    fun insert(event: AutoMoveEvent): Long

    @Delete
    fun delete(event: AutoMoveEvent): Int
}
