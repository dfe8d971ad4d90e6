package com.ralvenex.liandianqi.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.autotask.AutoScript

/**
 * Scripts, newest update first. Loaded scripts come without their events; callers fill
 * AutoScript.events from the click and move DAOs.
 */
@Dao
interface AutoScriptDao {
    @Query("SELECT * FROM t_auto_script ORDER BY updateTime DESC, `key` DESC")
    fun loadAll(): List<AutoScript>

    fun load(): List<AutoScript> = loadAll()

    // pageIndex starts at 0.
    @Query("SELECT * FROM t_auto_script ORDER BY updateTime DESC, `key` DESC LIMIT $PAGE_SIZE OFFSET :pageIndex * $PAGE_SIZE")
    fun queryPage(pageIndex: Int): List<AutoScript>

    @Query("SELECT * FROM t_auto_script WHERE updateTime >= :since ORDER BY updateTime DESC, `key` DESC LIMIT $PAGE_SIZE OFFSET :pageIndex * $PAGE_SIZE")
    fun queryRecentPage(since: Long, pageIndex: Int): List<AutoScript>

    // Returns the new key. displayName is unique, so a taken name throws.
    @Insert
    fun insert(script: AutoScript): Long

    // Throws android.database.sqlite.SQLiteConstraintException when another script has the name.
    @Update
    fun update(script: AutoScript): Int

    // Deletes the script row only, not its events.
    @Delete
    fun delete(script: AutoScript): Int

    companion object {
        const val PAGE_SIZE = 20
    }
}
