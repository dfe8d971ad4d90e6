package com.ralvenex.liandianqi.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.autotask.AutoClickEvent

/** Click events; an event belongs to the script whose key is its groupId. */
@Dao
interface AutoClickEventDao {
    @Query("SELECT * FROM t_auto_click_event WHERE groupId = :scriptId ORDER BY eventNum")
    fun queryClickTasks(scriptId: Long): List<AutoClickEvent>

    fun loadByRecordId(id: Long): List<AutoClickEvent> = queryClickTasks(id)

    @Insert
    fun insert(event: AutoClickEvent): Long

    @Delete
    fun delete(event: AutoClickEvent): Int
}
