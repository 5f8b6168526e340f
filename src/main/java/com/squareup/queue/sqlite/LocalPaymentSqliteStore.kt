/*
 * Keeps local payment queue entries in a per-user SQLite file through a SQLDelight driver and
 * exposes them as Rx streams and Singles that run on the main scheduler. The count, ripened count
 * and first-entry streams are built once, at construction. The create factory subscribes to them
 * at once, and those subscriptions are held in disposables. Inserts and deletes each run inside a
 * transaction, and failures are rethrown as RuntimeException with a descriptive message. close
 * clears every tracked subscription before it closes the driver.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.queue.QueueDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor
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
 * SQLiteStore implementation for Local Payment tasks.
 */
internal class LocalPaymentSqliteStore constructor(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  @LegacyMainScheduler
  private val mainScheduler: Scheduler
) : SqliteQueueStore<LocalPaymentEntry> {

  /**
   * Holds the preload subscriptions and each in-flight fetch group. Clearing it in close disposes
   * all of them together.
   */
  public val disposables = CompositeDisposable()

  /**
   * Also serves as the database file name, resolved under userDir.
   */
  override val databaseNameForLogging: String = "local-payment-tasks.db"

  private val driver = AndroidSqliteDriver(
      schema = QueueDatabase.Schema,
      context = context,
      name = File(userDir, databaseNameForLogging).path,
      callback = DatabaseCallback()
  )

  private class DatabaseCallback : AndroidSqliteDriver.Callback(QueueDatabase.Schema) {
    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Opening a file that has an older schema version throws here, so it is never migrated.
      throw UnsupportedOperationException()
    }
  }

  /**
   * Columns are read by position: 0 is the row id, 1 the entry id, 2 the timestamp and 3 the data.
   * The select order of the queries must match this. A null in column 1, 2 or 3 throws
   * IllegalArgumentException.
   */
  private val localPaymentEntryMapper: (SqlCursor) -> LocalPaymentEntry = { cursor ->
    LocalPaymentEntry(cursor.getLong(0),
        requireNotNull(cursor.getString(1)) { "Expected non-null entryId." },
        requireNotNull(cursor.getLong(2)) { "Expected non-null timestampMs." },
        requireNotNull(cursor.getBytes(3)) { "Expected non-null data." })
  }

  private val db = QueueDatabase(driver)

  private val count = db.queryResults(db.localPaymentQueries.count(), 0, mainScheduler, disposables,
      "Unable to fetch count") {
        // distinctUntilChanged drops re-emissions when a table change leaves the count unchanged,
        // for example when a failed insert triggers a re-query.
        execute().toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } }
      }
      .distinctUntilChanged()
  override fun count(): Observable<Int> = count

  private val ripenedCount = ripenedCount(
      count,
      mainScheduler,
      disposables,
      errorMessage = "Unable to fetch ripened local payments count",
      mapFunction = {
        // Entries older than two seconds count as ripened.
        db.localPaymentQueries.ripenedCount(clock.currentTimeMillis - 2000)
            .toObservable(mainScheduler)
            .map { query ->
              query.execute().toCount { cursor ->
                requireNotNull(cursor.getLong(0)) { "Expected non-null count." }
              }
            }
      })

  fun ripenedCount(): Observable<Int> = ripenedCount

  private val firstEntry = db.queryOptionalResults(db.localPaymentQueries.firstEntry(),
      mainScheduler, disposables, "Unable to fetch first entry") {
        execute().toEntry(localPaymentEntryMapper)
      }

  override fun firstEntry(): Observable<Optional<LocalPaymentEntry>> = firstEntry

  override fun fetchEntry(entryId: String): Single<Optional<LocalPaymentEntry>> {
    // Each fetch gets its own group inside disposables, so close also cancels fetches still in
    // flight. doFinally then removes the group once the Single completes, fails or is disposed.
    val fetchDisposables = CompositeDisposable()
    disposables.add(fetchDisposables)
    return Single.fromObservable(
      db.queryOptionalResults(db.localPaymentQueries.getEntry(entryId), mainScheduler,
          fetchDisposables, "Unable to fetch entry with entryId: $entryId") {
            execute().toEntry(localPaymentEntryMapper)
          }
      .take(1)).doFinally { disposables.remove(fetchDisposables) }.subscribeOn(mainScheduler)
  }

  private val allEntries = db.allEntriesAsStream(db.localPaymentQueries.allEntries(),
      localPaymentEntryMapper, mainScheduler, "Unable to fetch all local payment task entries")

  fun allLocalPaymentEntriesAsStream(): Observable<LocalPaymentEntry> = allEntries

  override fun allEntries(): Observable<List<LocalPaymentEntry>> {
    return allEntriesAsList(
        count,
        allEntries
    )
  }

  /**
   * Emits true on success. Only SQLiteException is rewrapped with the entry's id and timestamp;
   * any other exception propagates unchanged.
   */
  override fun insert(entry: LocalPaymentEntry) = Single.fromCallable {
    try {
      db.transactionWithResult<Boolean>(noEnclosing = false) {
        db.localPaymentQueries.insert(entry.entry_id(), entry.timestamp_ms(), entry.data_())
        true
      }
    } catch (e: SQLiteException) {
      throw RuntimeException(failedInsertMessage(entry), e)
    }
  }.subscribeOn(mainScheduler)

  override fun deleteFirstEntry(): Single<Int> = Single.fromCallable {
    try {
      db.transactionWithResult<Int>(noEnclosing = false) {
        // The rows removed are computed as the difference between counts taken inside the same
        // transaction. For example, 3 before and 2 after returns 1, and an empty table returns 0.
        val countBefore = db.localPaymentQueries.count().executeAsOne()
        db.localPaymentQueries.deleteFirst()
        (countBefore - db.localPaymentQueries.count().executeAsOne()).toInt()
      }
    } catch (e: Exception) {
      throw RuntimeException("Unable to delete first entry", e)
    }
  }.subscribeOn(mainScheduler)

  override fun deleteAllEntries(): Single<Int> = Single.fromCallable {
    try {
      db.transactionWithResult<Int>(noEnclosing = false) {
        // With 5 rows present, the counts before and after are 5 and 0, so this returns 5.
        val countBefore = db.localPaymentQueries.count().executeAsOne()
        db.localPaymentQueries.deleteAll()
        (countBefore - db.localPaymentQueries.count().executeAsOne()).toInt()
      }
    } catch (e: Exception) {
      throw RuntimeException("Unable to delete all entries", e)
    }
  }.subscribeOn(mainScheduler)

  private fun failedInsertMessage(entry: LocalPaymentEntry): String {
    // A null or blank id is printed as "none".
    val entryId = entry.entry_id().let { if (it.isNullOrBlank()) "none" else it }
    return "Unable to insert entry: id $entryId, timestamp ${entry.timestamp_ms()}"
  }

  override fun close(): Completable {
    // Subscriptions are cleared as soon as close is called. The driver only closes when the
    // returned Completable is subscribed.
    disposables.clear()
    return Completable.fromAction {
      driver.close()
    }.subscribeOn(mainScheduler)
  }

  companion object {
    @JvmStatic fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): LocalPaymentSqliteStore {
      return LocalPaymentSqliteStore(context = context, clock = clock, userDir = userDir,
          mainScheduler = mainScheduler).also { queueStore -> queueStore.preload() }
    }
  }

  private fun preload() {
    // Subscribing here runs the three shared queries at creation, and keeps them subscribed until
    // close.
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }
}
