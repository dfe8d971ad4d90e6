package database

import androidx.room.Room
import com.rainy.utils.Utils
import com.welsalia.stop.watch.db.WatchRoomDatabase

/**
 * The seckill clock's database ("watch_db"), built on first use. The clock pages read and write it
 * from the main thread, as the app's script database does.
 */
object AppDatabaseHolder {

    @Volatile
    private var instance: WatchRoomDatabase? = null

    fun getDatabase(): WatchRoomDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(Utils.context, WatchRoomDatabase::class.java, "watch_db")
                .allowMainThreadQueries()
                .build()
                .also { instance = it }
        }

    // Other names callers use for the same database.
    fun database() = getDatabase()
    fun getInstance() = getDatabase()
}
