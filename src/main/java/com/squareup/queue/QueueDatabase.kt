/*
 * Holds the SQL for the persistent queues. `Schema` creates four payment tables with the same
 * columns, plus a `tasks` table with one extra flag column. The factory builds an implementation
 * that gives each table its own query object, all on one driver. Each query object extends
 * `EntryQueries`, which turns its SQL into `Query` objects registered in that object's own list.
 * Its inserts and deletes then notify that list. So a live query is refreshed only by writes made
 * through the same query object that created it.
 */
package com.squareup.queue

import com.squareup.queue.sqlite.Local_payments_tasks
import com.squareup.queue.sqlite.Pending_captures
import com.squareup.queue.sqlite.Store_and_forward
import com.squareup.queue.sqlite.StoredPaymentsEntry
import com.squareup.queue.sqlite.TasksEntry
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The database of the persistent queues (tasks, local payments, pending captures, store and
 * forward, stored payments). Each queue keeps its own file, and every file holds the same five
 * tables; a store only reads and writes its own. Rows are kept in insertion order (`_id`).
 */
interface QueueDatabase : Transacter {
  /**
   * All five query objects are built on one driver, so they share its connection and transactions,
   * but each keeps its own list of live queries.
   */
  val localPaymentQueries: LocalPaymentQueries
  val pendingCapturesQueries: PendingCapturesQueries
  val storeAndForwardQueries: StoreAndForwardQueries
  val storedPaymentsQueries: StoredPaymentsQueries
  val tasksQueries: TasksQueries

  companion object {
    /** Creates the five tables; there is one version and no migration. */
    val Schema: SqlDriver.Schema = object : SqlDriver.Schema {
      override val version: Int = 1

      override fun create(driver: SqlDriver) {
        // The mappers read columns by position, so the order _id, entry_id, timestamp_ms, data_
        // must stay as written. The table name is pasted into the SQL, so only these fixed names
        // are used.
        for (table in listOf("local_payments_tasks", "pending_captures", "store_and_forward",
            "stored_payments")) {
          driver.execute(null, """
              |CREATE TABLE $table (
              |  _id INTEGER PRIMARY KEY AUTOINCREMENT,
              |  entry_id TEXT NOT NULL,
              |  timestamp_ms INTEGER NOT NULL,
              |  data_ BLOB NOT NULL
              |)
              """.trimMargin(), 0)
        }
        // is_local_payment sits between timestamp_ms and data_, so the tasks mappers read data_ at
        // position 4 rather than 3.
        driver.execute(null, """
            |CREATE TABLE tasks (
            |  _id INTEGER PRIMARY KEY AUTOINCREMENT,
            |  entry_id TEXT NOT NULL,
            |  timestamp_ms INTEGER NOT NULL,
            |  is_local_payment INTEGER NOT NULL,
            |  data_ BLOB NOT NULL
            |)
            """.trimMargin(), 0)
      }

      override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        // Only one version exists.
      }
    }

    /** The same schema under its other name. */
    @get:JvmName("schema")
    val schema: SqlDriver.Schema
      get() = Schema

    /**
     * Lets callers write QueueDatabase(driver) to get the implementation.
     */
    operator fun invoke(driver: SqlDriver): QueueDatabase = QueueDatabaseImpl(driver)
  }
}

private class QueueDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), QueueDatabase {
  override val localPaymentQueries = LocalPaymentQueries(driver)
  override val pendingCapturesQueries = PendingCapturesQueries(driver)
  override val storeAndForwardQueries = StoreAndForwardQueries(driver)
  override val storedPaymentsQueries = StoredPaymentsQueries(driver)
  override val tasksQueries = TasksQueries(driver)
}

/**
 * The queries every queue table answers: counts, the first entry (the earliest inserted), the
 * oldest entry (the earliest timestamp), one entry by id, all entries, and the deletes. Writes
 * tell the table's live queries (after the commit when inside a transaction).
 */
abstract class EntryQueries<T : Any> internal constructor(
  driver: SqlDriver,
  private val table: String,
  private val rowMapper: (SqlCursor) -> T
) : TransacterImpl(driver) {
  /** The live queries of this table, told when it changes. */
  internal val queries: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * COUNT(*) always yields one row, so an empty table gives 0 and never an empty result.
   */
  fun count(): Query<Long> = select("SELECT COUNT(*) FROM $table", longMapper)

  /**
   * Counts only rows strictly older than the given time. For rows at 1000 and 2000 with
   * timestampMs 2000 the count is 1, because the row at 2000 is not counted.
   */
  fun ripenedCount(timestampMs: Long): Query<Long> =
    select("SELECT COUNT(*) FROM $table WHERE timestamp_ms < ?", longMapper, 1) {
      bindLong(1, timestampMs)
    }

  /**
   * Take rows inserted with timestamps 500 (_id 1) and then 300 (_id 2). This returns _id 1, while
   * oldestEntry returns _id 2. On an empty table neither query yields a row.
   */
  fun firstEntry(): Query<T> = select("SELECT * FROM $table ORDER BY _id ASC LIMIT 1", rowMapper)

  fun oldestEntry(): Query<T> =
    select("SELECT * FROM $table ORDER BY timestamp_ms ASC, _id ASC LIMIT 1", rowMapper)

  /**
   * entry_id is not unique, so several rows may match; ordering by _id picks the one inserted
   * first.
   */
  fun getEntry(entryId: String): Query<T> =
    select("SELECT * FROM $table WHERE entry_id = ? ORDER BY _id ASC LIMIT 1", rowMapper, 1) {
      bindString(1, entryId)
    }

  fun allEntries(): Query<T> = select("SELECT * FROM $table ORDER BY _id ASC", rowMapper)

  /**
   * _id comes from SQLite's AUTOINCREMENT, which never reuses the id of a deleted row. That keeps
   * _id order equal to insertion order.
   */
  fun insertEntry(entryId: String, timestampMs: Long, data: ByteArray) {
    write("INSERT INTO $table (entry_id, timestamp_ms, data_) VALUES (?, ?, ?)", 3) {
      bindString(1, entryId)
      bindLong(2, timestampMs)
      bindBytes(3, data)
    }
  }

  /**
   * Removes the same row that firstEntry returns. On an empty table the subquery gives NULL, so
   * nothing is deleted, and the live queries are still notified.
   */
  fun deleteFirstEntry() {
    write("DELETE FROM $table WHERE _id = (SELECT MIN(_id) FROM $table)", 0)
  }

  fun deleteAllEntries() {
    write("DELETE FROM $table", 0)
  }

  /**
   * Each Query is built on this object's list, so its listeners are reached by write. execute runs
   * the SQL again each time the query is read. parameters must match the number of ? placeholders
   * the binders fill.
   */
  internal fun <R : Any> select(
    sql: String,
    mapper: (SqlCursor) -> R,
    parameters: Int = 0,
    binders: (SqlPreparedStatement.() -> Unit)? = null
  ): Query<R> = object : Query<R>(queries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null, sql, parameters, binders)

    // Shows the table with the SQL, for example "tasks: SELECT COUNT(*) FROM tasks".
    override fun toString(): String = "$table: $sql"
  }

  internal fun write(
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)? = null
  ) {
    driver.execute(null, sql, parameters, binders)
    // Every write notifies all of this table's live queries, whatever rows it touched, using one
    // shared identifier 0.
    notifyQueries(0) { queries.toList() }
  }

  internal companion object {
    /**
     * Reads the single count column as a non-null long.
     */
    val longMapper: (SqlCursor) -> Long = { it.getLong(0)!! }
  }
}

/**
 * The mapper builds the row from positions 0 to 3 in schema order. The three shorter methods are
 * other names for the base insert and deletes.
 */
class LocalPaymentQueries internal constructor(driver: SqlDriver) :
    EntryQueries<Local_payments_tasks>(driver, "local_payments_tasks", { cursor ->
      Local_payments_tasks(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!,
          cursor.getBytes(3)!!)
    }) {
  fun insert(entryId: String, timestampMs: Long, data: ByteArray) =
    insertEntry(entryId, timestampMs, data)

  fun deleteFirst() = deleteFirstEntry()

  fun deleteAll() = deleteAllEntries()
}

class PendingCapturesQueries internal constructor(driver: SqlDriver) :
    EntryQueries<Pending_captures>(driver, "pending_captures", { cursor ->
      Pending_captures(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!,
          cursor.getBytes(3)!!)
    })

class StoreAndForwardQueries internal constructor(driver: SqlDriver) :
    EntryQueries<Store_and_forward>(driver, "store_and_forward", { cursor ->
      Store_and_forward(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!,
          cursor.getBytes(3)!!)
    })

/** Stored payments may hold several entries with one id; the distinct queries keep the first. */
class StoredPaymentsQueries internal constructor(driver: SqlDriver) :
    EntryQueries<StoredPaymentsEntry>(driver, "stored_payments", { cursor ->
      StoredPaymentsEntry(cursor.getLong(0), cursor.getString(1)!!, cursor.getLong(2)!!,
          cursor.getBytes(3)!!)
    }) {
  // Counts each id once. Rows with ids a, a, b give 2, while count() gives 3.
  fun distinctCount(): Query<Long> =
    select("SELECT COUNT(DISTINCT entry_id) FROM stored_payments", longMapper)

  // Keeps only the earliest row of each id. Rows (_id 1, a), (_id 2, b), (_id 3, a) give rows 1
  // and 2, in that order.
  fun allDistinctEntries(): Query<StoredPaymentsEntry> = select(
      "SELECT * FROM stored_payments WHERE _id IN " +
          "(SELECT MIN(_id) FROM stored_payments GROUP BY entry_id) ORDER BY _id ASC",
      { cursor ->
        StoredPaymentsEntry(cursor.getLong(0), cursor.getString(1)!!, cursor.getLong(2)!!,
            cursor.getBytes(3)!!)
      })

  // Orders ids by where each first appears, so the same rows give a, then b.
  fun allDistinctEntryIds(): Query<String> = select(
      "SELECT entry_id FROM stored_payments GROUP BY entry_id ORDER BY MIN(_id) ASC",
      { cursor -> cursor.getString(0)!! })
}

/** Tasks mark the local payments among them (is_local_payment 1). */
class TasksQueries internal constructor(driver: SqlDriver) :
    EntryQueries<TasksEntry>(driver, "tasks", { cursor ->
      TasksEntry(cursor.getLong(0), cursor.getString(1)!!, cursor.getLong(2)!!,
          cursor.getLong(3)!!, cursor.getBytes(4)!!)
    }) {
  // Reads the same positions as the row mapper, with is_local_payment at position 3.
  private val tasksMapper: (SqlCursor) -> TasksEntry = { cursor ->
    TasksEntry(cursor.getLong(0), cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getLong(3)!!,
        cursor.getBytes(4)!!)
  }

  // Only rows whose flag is exactly 1 are counted; 0 or any other value is left out.
  fun localPaymentsCount(): Query<Long> =
    select("SELECT COUNT(*) FROM tasks WHERE is_local_payment = 1", longMapper)

  // Like ripenedCount, but limited to rows flagged as local payments.
  fun ripenedLocalPaymentsCount(timestampMs: Long): Query<Long> = select(
      "SELECT COUNT(*) FROM tasks WHERE is_local_payment = 1 AND timestamp_ms < ?", longMapper, 1
  ) {
    bindLong(1, timestampMs)
  }

  fun allLocalPaymentEntries(): Query<TasksEntry> =
    select("SELECT * FROM tasks WHERE is_local_payment = 1 ORDER BY _id ASC", tasksMapper)

  // The flag is bound as a long; 1 is the value the local payment queries look for.
  fun insertTask(entryId: String, timestampMs: Long, isLocalPayment: Long, data: ByteArray) {
    write("INSERT INTO tasks (entry_id, timestamp_ms, is_local_payment, data_) VALUES (?, ?, ?, ?)",
        4) {
      bindString(1, entryId)
      bindLong(2, timestampMs)
      bindLong(3, isLocalPayment)
      bindBytes(4, data)
    }
  }
}
