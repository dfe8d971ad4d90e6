package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.entity.SkinItemEntity

/** The user's own clock skins (tb_watch_skin), oldest first; WatchRoomDatabase.channelDao(). */
@Dao
interface ChannelDao {

    @Query("SELECT * FROM tb_watch_skin ORDER BY id")
    fun getAll(): List<SkinItemEntity>

    @Insert
    fun insert(item: SkinItemEntity): Long

    @Delete
    fun delete(item: SkinItemEntity): Int
}
