package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.QueueDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.thread.LegacyMainScheduler
import com.squareup.user.UserDirectory
import com.squareup.util.Clock
import com.squareup.util.Optional
import com.squareup.util.sqldelight.rx.toObservable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * A durable queue of tasks entries in a database managed by SQLDelight.
 *
 * Entries are persisted until they are deleted. The next entry in the queue is always available
 * in the [firstEntry] stream. Get all entries without dequeuing them by calling [allEntries].
 *
 * To dequeue the next entry, call [deleteFirstEntry].
 */
@SingleIn(LoggedInScope::class)
class TasksSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<TasksEntry> {
  /**
   * The file lives in the per-user directory, so each user has a separate queue.
   */
  private val driver: SqlDriver = AndroidSqliteDriver(QueueDatabase.Schema, context,
      File(userDir, "tasks.db").path, callback = DatabaseCallback())
  val disposables = CompositeDisposable()
  /**
   * Columns are read by position (order id, entry id, timestamp, local-payment flag, data), so the
   * query column order must match. A null in columns 1–4 throws instead of producing a partial
   * entry.
   */
  private val tasksEntryMapper: (SqlCursor) -> TasksEntry = {
    val orderId = it.getLong(0)
    val entryId = (it.getString(1) ?: throw IllegalArgumentException("Expected non-null entryId."))
    val timestampMs = (it.getLong(2)
        ?: throw IllegalArgumentException("Expected non-null timestampMs."))
    val isLocalPayment = (it.getLong(3)
        ?: throw IllegalArgumentException("Expected non-null isLocalPayment."))
    val data = (it.getBytes(4) ?: throw IllegalArgumentException("Expected non-null data."))
    TasksEntry(orderId, entryId, timestampMs, isLocalPayment, data)
  }

  internal val db = QueueDatabase(driver)

  override val databaseNameForLogging = "tasks.db"

  /**
   * distinctUntilChanged drops repeat emissions when a write leaves the count unchanged.
   */
  private val count = db.queryResults(db.tasksQueries.count(), 0, mainScheduler, disposables,
      "Unable to fetch count") {
        execute().toCount { it.getLong(0) ?: throw IllegalArgumentException("Expected non-null count.") }
      }
      .distinctUntilChanged()

  private val localPaymentsCount = db.queryResults(db.tasksQueries.localPaymentsCount(), 0,
      mainScheduler, disposables, "Unable to fetch local payments count") {
        execute().toCount { it.getLong(0) ?: throw IllegalArgumentException("Expected non-null count.") }
      }
      .distinctUntilChanged()

  private val ripenedLocalPaymentCount = count
      .ripenedCount(mainScheduler, disposables, "Unable to fetch ripened local payments count") {
        // The cutoff is read from the clock each time this lambda builds the query, so it is fixed
        // for that query. For example, at now = 10000 only local payments stamped before 8000 are
        // counted.
        db.tasksQueries.ripenedLocalPaymentsCount(clock.currentTimeMillis - 2000)
            .toObservable(mainScheduler)
            .map { query ->
              query.execute().toCount {
                it.getLong(0) ?: throw IllegalArgumentException("Expected non-null count.")
              }
            }
      }

  private val firstEntry = db.queryOptionalResults(db.tasksQueries.firstEntry(), mainScheduler,
      disposables, "Unable to fetch first entry") {
        execute().toEntry(tasksEntryMapper)
      }

  private val allLocalPaymentEntries = db.allEntriesAsStream(db.tasksQueries.allLocalPaymentEntries(),
      tasksEntryMapper, mainScheduler, "Unable to fetch all local payment entries")

  private
  val allEntries = db.allEntriesAsStream(db.tasksQueries.allEntries(), tasksEntryMapper,
      mainScheduler, "Unable to fetch all task entries")

  /** How many entries are persisted. */
  override fun count(): Observable<Int> = count

  /** How many local payment entries are persisted. */
  fun localPaymentsCount(): Observable<Int> = localPaymentsCount

  /**
   * Returns the number of local payment entries that are persisted and whose timestamps are
   * earlier than 2 seconds before now.
   */
  fun ripenedLocalPaymentsCount(): Observable<Int> {
    return ripenedLocalPaymentCount
  }

  /**
   * Emits the next [TasksEntry] to execute, or an empty [Optional] if the queue is empty.
   *
   * Note: Will change on every update to the queue.
   */
  override fun firstEntry(): Observable<Optional<TasksEntry>> = firstEntry

  /**
   * Builds a new query stream on every call. take(1) lets the Single complete with the first
   * result instead of following later updates.
   */
  override fun fetchEntry(entryId: String): Single<Optional<TasksEntry>> {
    val fetchDisposables = CompositeDisposable()
    disposables.add(fetchDisposables)
    return Single.fromObservable(
        db.queryOptionalResults(db.tasksQueries.getEntry(entryId), mainScheduler, fetchDisposables,
            "Unable to fetch entry with entryId: $entryId") {
          execute().toEntry(tasksEntryMapper)
        }
            .take(1))
        .doFinally { disposables.remove(fetchDisposables) }
        .subscribeOn(mainScheduler)
  }

  /**
   * Stream of all local payment [TasksEntry]s. Consumers can use their own RxJava operators to
   * limit to whatever number they want.
   */
  fun allLocalPaymentEntriesAsStream(): Observable<TasksEntry> = allLocalPaymentEntries

  /**
   * Emits the list of [TasksEntry], and subsequent updates to the list of [TasksEntry].
   */
  override fun allEntries(): Observable<List<TasksEntry>> {
    return allEntriesAsList(count, allEntries)
  }

  /**
   * Asynchronously inserts an entry into the queue inside a transaction. Emits `true` on
   * successful insert, or errors on failure.
   */
  override fun insert(entry: TasksEntry): Single<Boolean> {
    // Nothing is written until the Single is subscribed. The transaction then runs on
    // mainScheduler.
    return Single.fromCallable {
      try {
        db.transactionWithResult<Boolean>(bodyWithReturn = {
          insertEntryTransaction(entry)
        })
      } catch (e: SQLiteException) {
        // Only SQLiteException is wrapped with the entry details. Any other exception propagates
        // as is.
        throw RuntimeException(failedInsertMessage(entry), e)
      }
    }.subscribeOn(mainScheduler)
  }

  /** Tries deleting the first entry in the queue. */
  override fun deleteFirstEntry(): Single<Int> {
    return Single.fromCallable {
      try {
        db.transactionWithResult<Int>(bodyWithReturn = {
          deleteFirstEntryTransaction()
        })
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete first entry", e)
      }
    }.subscribeOn(mainScheduler)
  }

  /**
   * Deletes all entries in the Task Database.
   */
  override fun deleteAllEntries(): Single<Int> {
    return Single.fromCallable {
      try {
        db.transactionWithResult<Int>(bodyWithReturn = {
          deleteAllEntriesTransaction()
        })
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete first entry", e)
      }
    }.subscribeOn(mainScheduler)
  }

  override fun close(): Completable {
    // Clears the disposables first, so the stored subscriptions are disposed before the driver
    // closes. The driver closes only when the returned Completable is subscribed.
    disposables.clear()
    return Completable.fromAction { driver.close() }
        .subscribeOn(mainScheduler)
  }

  /**
   * Holds a subscription to each stream from creation until close() clears the disposables.
   */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(localPaymentsCount.subscribe())
    disposables.add(ripenedLocalPaymentCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }

  private fun failedInsertMessage(entry: TasksEntry): String {
    // A blank entry id is logged as "none" so the message never shows an empty id.
    return "Unable to insert entry: id ${entry.entry_id()
        .ifBlank { "none" }}, timestamp ${entry.timestamp_ms()}, isLocalPayment ${entry.is_local_payment()}"
  }

  /**
   * onUpgrade throws, so opening a file with an older schema version fails instead of migrating
   * the data.
   */
  private class DatabaseCallback : AndroidSqliteDriver.Callback(QueueDatabase.Schema) {
    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Migrations are not supported.
      throw UnsupportedOperationException()
    }
  }

  /**
   * Only this factory calls preload(). Constructing the store directly leaves the streams without
   * the store's own subscriptions.
   */
  companion object {
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): TasksSqliteStore = TasksSqliteStore(context, clock, userDir, mainScheduler)
        .apply { preload() }
  }
}
