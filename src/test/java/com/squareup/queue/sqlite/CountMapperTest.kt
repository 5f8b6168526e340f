package com.squareup.queue.sqlite

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.runtime.rx.mapToList
import com.squareup.sqldelight.runtime.rx.toObservable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountMapperTest {
  private object Schema : SqlDriver.Schema {
    override val version = 1
    override fun create(driver: SqlDriver) =
      driver.execute(null, "CREATE TABLE entries (_id INTEGER PRIMARY KEY, entry_id TEXT NOT NULL)", 0)
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
  }

  /** What the generated queries of a store do: a count query, and inserts that notify it. */
  private class Entries(driver: SqlDriver) : TransacterImpl(driver) {
    val countQueries = mutableListOf<Query<*>>()

    fun <T : Any> count(mapper: (SqlCursor) -> T, sql: String = "SELECT COUNT(*) FROM entries") =
      object : Query<T>(countQueries, mapper) {
        override fun execute() = driver.executeQuery(null, sql, 0)
      }

    fun insert(entryId: String) {
      driver.execute(1, "INSERT INTO entries (entry_id) VALUES (?)", 1) { bindString(1, entryId) }
      notifyQueries(1) { countQueries }
    }
  }

  private val driver = AndroidSqliteDriver(Schema, RuntimeEnvironment.getApplication(), null)
  private val entries = Entries(driver)

  @After fun closeDriver() = driver.close()

  @Test fun countsFollowInsertsAndCommittedTransactionsOnly() {
    val counts = mutableListOf<List<Long>>()
    entries.count(CountMapper).toObservable(Schedulers.trampoline()).mapToList().subscribe { counts += it }

    entries.insert("a")
    entries.transaction {
      entries.insert("b")
      entries.insert("c")
    }
    val kept = entries.transactionWithResult<Int> {
      entries.insert("d")
      rollback(-1)
    }

    assertEquals(-1, kept)
    assertEquals(listOf(listOf(0L), listOf(1L), listOf(3L)), counts)
    assertEquals(3L, entries.count(DistinctCountMapper, "SELECT COUNT(DISTINCT entry_id) FROM entries").executeAsOne())
  }

  @Test fun aNullCountThrows() {
    assertThrows(IllegalArgumentException::class.java) {
      entries.count(CountMapper, "SELECT NULL").executeAsOne()
    }
  }
}
