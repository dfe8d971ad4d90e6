/*
 * Declares the Room queries on t_statistics as suspend functions, where a row counts as active
 * when its status is 1.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * deleteOldest removes the row with the smallest id and deletes nothing on an empty table.
 * queryActiveLimit has no order by, so which active rows it returns is not fixed.
 */
@Dao
interface StatisticsDao {

    // 插入数据
    @Insert
    suspend fun insert(statistics: StatisticsEntity): Long

    // 删除数据
    @Query("delete from t_statistics where id = :id")
    suspend fun delete(id: Long)

    // 删除最早的数据
    @Query("delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)")
    suspend fun deleteOldest()

    // 根据数据名称查询有效数据集合
    @Query("select * from t_statistics where status = 1 and name = :name")
    suspend fun queryActiveByName(name: String): MutableList<StatisticsEntity>?

    // 批量更新数据
    @Update
    suspend fun update(statisticsList: MutableList<StatisticsEntity>): Int

    // 统计有效数据数量
    @Query("select count(*) from t_statistics where status = 1")
    suspend fun countActive(): Int

    // 查询有效数据（限制条数）
    @Query("select * from t_statistics where status = 1 limit :count")
    suspend fun queryActiveLimit(count: Int): MutableList<StatisticsEntity>?
}
