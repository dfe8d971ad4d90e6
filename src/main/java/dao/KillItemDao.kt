package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.entity.KillItemEntity

/** The user's own seckill platforms (tb_kill_item), oldest first. */
@Dao
interface KillItemDao {

    @Query("SELECT * FROM tb_kill_item ORDER BY id")
    fun getAll(): List<KillItemEntity>

    @Insert
    fun insert(item: KillItemEntity): Long

    @Delete
    fun delete(item: KillItemEntity): Int
}
