/*
 * Implements the statistics DAO by running each operation through CoroutinesRoom.execute. Writes
 * pass true so they run inside a transaction, while reads pass false plus a cancellation signal so
 * that cancelling the coroutine can stop the query. Insert and delete run their statement inline,
 * and the other operations hand a bound RoomSQLiteQuery or the entity list to a callable that
 * receives this instance.
 */
package app.statistics.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class StatisticsDaoImpl(statisticsDatabase: StatisticsDatabase) : StatisticsDao {
    /**
     * Every operation uses this database to open transactions and run queries.
     */
    val database: RoomDatabase = statisticsDatabase

    val insertionAdapter = StatisticsInsertionAdapter(statisticsDatabase)

    val updateAdapter = StatisticsUpdateAdapter(statisticsDatabase)

    init {
        StatisticsSharedStatement(statisticsDatabase)
    }

    val deleteStatement = StatisticsDeleteStatement(statisticsDatabase)

    val cleanupStatement = StatisticsCleanupStatement(statisticsDatabase)

    override suspend fun insert(statistics: StatisticsEntity): Long {
        return CoroutinesRoom.execute<Long>(
            database, true,
            object : Callable<Long> {
                override fun call(): Long {
                    // This transaction nests inside the one that execute opened. The insert is
                    // rolled back unless setTransactionSuccessful runs before endTransaction, and
                    // an exception from the insert skips that call. The insert returns the new row
                    // id.
                    database.beginTransaction()
                    try {
                        val _result: Long = this@StatisticsDaoImpl.insertionAdapter
                            .insertAndReturnId(statistics)
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        database.endTransaction()
                    }
                }
            })
    }

    override suspend fun delete(id: Long) {
        return CoroutinesRoom.execute<Unit>(
            database, true,
            object : Callable<Unit> {
                override fun call() {
                    // The statement is released in finally, after the transaction ends, whether or
                    // not the delete throws.
                    val _stmt: SupportSQLiteStatement = this@StatisticsDaoImpl.deleteStatement.acquire()
                    var _argIndex: Int = 1
                    // SQLite bind positions start at 1.
                    _stmt.bindLong(_argIndex, id)
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                        this@StatisticsDaoImpl.deleteStatement.release(_stmt)
                    }
                }
            })
    }

    override suspend fun deleteOldest() {
        return CoroutinesRoom.execute(database, true, DeleteOldestCallable(this))
    }

    override suspend fun queryActiveByName(name: String): MutableList<StatisticsEntity>? {
        val _sql: String = "select * from t_statistics where status = 1 and name = ?"
        val _argCount: Int = 1
        // The query is acquired with room for one argument, which fills its single placeholder
        // with name.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, name)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false, _cancellationSignal, QueryActiveByNameCallable(this, _statement))
    }

    override suspend fun update(statisticsList: MutableList<StatisticsEntity>): Int {
        // This returns whatever the update callable yields, and Room's @Update contract is the
        // number of rows changed.
        return CoroutinesRoom.execute(
            database,
            true,
            UpdateCallable(this, statisticsList))
    }

    override suspend fun countActive(): Int {
        val _sql: String = "select count(*) from t_statistics where status = 1"
        // The count query takes zero arguments because it has no placeholder.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false, _cancellationSignal, CountActiveCallable(this, _statement))
    }

    override suspend fun queryActiveLimit(count: Int): MutableList<StatisticsEntity>? {
        val _sql: String = "select * from t_statistics where status = 1 limit ?"
        val _argCount: Int = 1
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // The count is bound as a long. SQLite treats a negative limit as no limit, so -1 returns
        // every active row.
        _statement.bindLong(_argIndex, count.toLong())
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false, _cancellationSignal, QueryActiveLimitCallable(this, _statement))
    }
}
