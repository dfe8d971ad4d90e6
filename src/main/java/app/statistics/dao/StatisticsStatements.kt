package app.statistics.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.entity.StatisticsEntity
import java.util.concurrent.Callable

/* The statements and callables Room generates beside StatisticsDaoImpl, under the names it uses. */

/** Room's DBUtil helpers, which Kotlin cannot reach by the file's class name. */
internal object DBUtil {
    fun createCancellationSignal(): CancellationSignal? = androidx.room.util.createCancellationSignal()
}

class StatisticsInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<StatisticsEntity>(database) {
    override fun createQuery() = "INSERT OR ABORT INTO `t_statistics` (`id`,`name`,`status`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindLong(3, entity.status.toLong())
    }
}

class StatisticsUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<StatisticsEntity>(database) {
    override fun createQuery() = "UPDATE OR ABORT `t_statistics` SET `id` = ?,`name` = ?,`status` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindLong(3, entity.status.toLong())
        statement.bindLong(4, entity.id)
    }
}

/** Deletes every row; no DAO method runs it. */
class StatisticsSharedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "delete from t_statistics"
}

class StatisticsDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "delete from t_statistics where id = ?"
}

class StatisticsCleanupStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)"
}

class DeleteOldestCallable(private val dao: StatisticsDaoImpl) : Callable<Unit> {
    override fun call() {
        val stmt = dao.cleanupStatement.acquire()
        dao.database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            dao.cleanupStatement.release(stmt)
        }
    }
}

class UpdateCallable(
    private val dao: StatisticsDaoImpl,
    private val statisticsList: MutableList<StatisticsEntity>,
) : Callable<Int> {
    override fun call(): Int {
        dao.database.beginTransaction()
        try {
            val total = dao.updateAdapter.handleMultiple(statisticsList)
            dao.database.setTransactionSuccessful()
            return total
        } finally {
            dao.database.endTransaction()
        }
    }
}

class CountActiveCallable(private val dao: StatisticsDaoImpl, private val statement: RoomSQLiteQuery) : Callable<Int> {
    override fun call(): Int {
        val cursor = query(dao.database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

class QueryActiveByNameCallable(private val dao: StatisticsDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<MutableList<StatisticsEntity>?> {
    override fun call(): MutableList<StatisticsEntity>? = readRows(dao.database, statement)
}

class QueryActiveLimitCallable(private val dao: StatisticsDaoImpl, private val statement: RoomSQLiteQuery) :
    Callable<MutableList<StatisticsEntity>?> {
    override fun call(): MutableList<StatisticsEntity>? = readRows(dao.database, statement)
}

private fun readRows(database: RoomDatabase, statement: RoomSQLiteQuery): MutableList<StatisticsEntity> {
    val cursor: Cursor = query(database, statement, false, null)
    try {
        val id = getColumnIndexOrThrow(cursor, "id")
        val name = getColumnIndexOrThrow(cursor, "name")
        val status = getColumnIndexOrThrow(cursor, "status")
        val rows = ArrayList<StatisticsEntity>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(StatisticsEntity(cursor.getLong(id), cursor.getString(name), cursor.getInt(status)))
        }
        return rows
    } finally {
        cursor.close()
        statement.release()
    }
}
