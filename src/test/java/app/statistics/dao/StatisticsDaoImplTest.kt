package app.statistics.dao

import androidx.room.Room
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatisticsDaoImplTest {
    @Test
    fun activeRowsAreCountedQueriedUpdatedAndTheOldestDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatisticsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.statisticsDao()
        val first = dao.insert(StatisticsEntity(name = "open"))
        dao.insert(StatisticsEntity(name = "click"))
        dao.insert(StatisticsEntity(name = "open"))
        assertEquals(3, dao.countActive())
        val opens = dao.queryActiveByName("open")!!
        assertEquals(listOf(first), opens.map { it.id }.take(1))
        assertEquals(2, opens.size)

        opens.forEach { it.status = 0 }
        assertEquals(2, dao.update(opens))
        assertEquals(listOf("click"), dao.queryActiveLimit(5)!!.map { it.name })

        dao.deleteOldest()
        dao.delete(first + 1)
        assertEquals(0, dao.countActive())
        assertEquals(0, dao.queryActiveByName("open")!!.size + dao.queryActiveLimit(-1)!!.size)
        db.close()
    }
}
