/*
 * Stores pending capture entries in a SQLite file named pending-captures.db in the user directory
 * and exposes them as RxJava streams and one-shot operations. Streams for count, ripened count,
 * first and oldest entry are built once in field initializers and shared. Each Single or
 * Completable is subscribed on mainScheduler. Long-lived subscriptions are kept in disposables,
 * which close() clears before closing the driver. Building through create() also subscribes to the
 * cached queries right away.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.SQLException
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
 * Exposes an API to read or modify the pending captures queue,
 * backed by a SQLite database in the user directory.
 *
 * Operations on this store run on the main scheduler.
 */
class PendingCapturesSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<PendingCapturesEntry> {

  /**
   * Store files reside in the user directory.
   */
  private val driver = AndroidSqliteDriver(
    QueueDatabase.Companion.schema,
    context,
    File(userDir, "pending-captures.db").path,
    callback = DatabaseCallback()
  )

  /**
   * Each Queue Store manages its own RxJava2 lifecycle.
   */
  val disposables = CompositeDisposable()

  /**
   * Reads columns by position: 0 is the row id, 1 the entry id, 2 the timestamp and 3 the data. A
   * null in columns 1 to 3 makes requireNotNull throw IllegalArgumentException with the given
   * message.
   */
  private val pendingCapturesEntryMapper: (SqlCursor) -> PendingCapturesEntry = {
    PendingCapturesEntry(
        _id = it.getLong(0),
        entryId = requireNotNull(it.getString(1)) { "Expected non-null entryId." },
        timestampMs = requireNotNull(it.getLong(2)) { "Expected non-null timestampMs." },
        data = requireNotNull(it.getBytes(3)) { "Expected non-null data." }
    )
  }

  /**
   * The initializers below use db, so it must be declared before them.
   */
  private val db: QueueDatabase = QueueDatabase(driver)

  /**
   * Underlying database statements are converted to RxJava2 streams
   * so callers can respond to changes as they occur.
   */
  private val count: Observable<Int> = db.queryResults(
      db.pendingCapturesQueries.count(),
      0,
      scheduler = mainScheduler,
      disposables = disposables,
      errorMessage = "Unable to fetch count",
      queryMapper = { execute().toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } } }
      ).distinctUntilChanged()

  /**
   * Driven by count as its source. The cutoff is read from the clock inside mapFunction, so each
   * run uses a fresh time: at 10_000 ms the query gets 8_000.
   */
  private val ripenedCount: Observable<Int> = ripenedCount(
      source = count,
      scheduler = mainScheduler,
      disposables = disposables,
      errorMessage = "Unable to fetch ripened count",
      mapFunction = {
        db.pendingCapturesQueries.ripenedCount(clock.currentTimeMillis - 2000).toObservable(mainScheduler)
            .map { query -> query.execute().toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } } }
      }
  )

  private val firstEntry: Observable<Optional<PendingCapturesEntry>> = db.queryOptionalResults(
    query = db.pendingCapturesQueries.firstEntry(),
    scheduler = mainScheduler,
    disposables = disposables,
    errorMessage = "Unable to fetch first entry",
    queryMapper = { execute().toEntry(pendingCapturesEntryMapper) }
  )

  override fun count(): Observable<Int> = count

  fun ripenedCount(): Observable<Int> = ripenedCount

  override fun firstEntry(): Observable<Optional<PendingCapturesEntry>> = firstEntry

  /**
   * Each call gets its own CompositeDisposable, held inside the store-wide set so close() also
   * clears it.
   */
  override fun fetchEntry(entryId: String): Single<Optional<PendingCapturesEntry>> {
    val fetchDisposables = CompositeDisposable()
    disposables.add(fetchDisposables)
    val fetchEntryResult = db.queryOptionalResults(
      query = db.pendingCapturesQueries.getEntry(entryId),
      scheduler = mainScheduler,
      disposables = fetchDisposables,
      errorMessage = "Unable to fetch entry with entryId: $entryId",
      queryMapper = { execute().toEntry(pendingCapturesEntryMapper) }
    )
    // take(1) lets the Single finish after the first query result. doFinally then removes the
    // per-call set from disposables, so finished fetches do not pile up there.
    return Single.fromObservable(fetchEntryResult.take(1))
        .doFinally { disposables.remove(fetchDisposables) }
        .subscribeOn(mainScheduler)
  }

  private val oldestEntry: Observable<Optional<PendingCapturesEntry>> = db.queryOptionalResults(
      query = db.pendingCapturesQueries.oldestEntry(),
      scheduler = mainScheduler,
      disposables = disposables,
      errorMessage = "Unable to fetch oldest entry",
      queryMapper = { execute().toEntry(pendingCapturesEntryMapper) }
  )

  fun oldestEntry(): Observable<Optional<PendingCapturesEntry>> = oldestEntry

  /**
   * Unlike the other cached streams, this one is not given disposables.
   */
  private val allEntries: Observable<PendingCapturesEntry> = db.allEntriesAsStream(
    query = db.pendingCapturesQueries.allEntries(),
    mapper = pendingCapturesEntryMapper,
    scheduler = mainScheduler,
    errorMessage = "Unable to fetch all entries"
  )

  fun allEntriesAsStream(): Observable<PendingCapturesEntry> = allEntries

  /**
   * Pairs the current count with the entry stream to emit whole lists.
   */
  override fun allEntries(): Observable<List<PendingCapturesEntry>> =
      allEntriesAsList(count, allEntries)

  /**
   * Runs in a transaction. Only SQLException is caught and rethrown with a message naming the
   * entry. The entry's _id is not written.
   */
  override fun insert(entry: PendingCapturesEntry): Single<Boolean> {
    return Single.fromCallable {
      try {
        // Yields true whenever the insert does not throw.
        return@fromCallable db.transactionWithResult<Boolean>(bodyWithReturn = {
          db.pendingCapturesQueries.insertEntry(entry.entryId, entry.timestampMs, entry.data)
          true
        })
      } catch (e: SQLException) {
        throw RuntimeException(failedInsertMessage(entry), e)
      }
    }.subscribeOn(mainScheduler)
  }

  /**
   * Counts rows before and after the delete in the same transaction to report how many went, e.g.
   * 5 then 4 gives 1; on an empty table both are 0, giving 0.
   */
  override fun deleteFirstEntry(): Single<Int> {
    return Single.fromCallable {
      try {
        return@fromCallable db.transactionWithResult<Int>(bodyWithReturn = {
          val before = db.pendingCapturesQueries.count().executeAsOne()
          db.pendingCapturesQueries.deleteFirstEntry()
          (before - db.pendingCapturesQueries.count().executeAsOne()).toInt()
        })
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete first entry", e)
      }
    }.subscribeOn(mainScheduler)
  }

  /**
   * Same count difference as deleteFirstEntry, e.g. 7 rows before and 0 after gives 7.
   */
  override fun deleteAllEntries(): Single<Int> {
    return Single.fromCallable {
      try {
        return@fromCallable db.transactionWithResult<Int>(bodyWithReturn = {
          val before = db.pendingCapturesQueries.count().executeAsOne()
          db.pendingCapturesQueries.deleteAllEntries()
          (before - db.pendingCapturesQueries.count().executeAsOne()).toInt()
        })
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete first entry", e)
      }
    }.subscribeOn(mainScheduler)
  }

  /**
   * Same name as the file opened by driver.
   */
  override val databaseNameForLogging = "pending-captures.db"

  /**
   * disposables is cleared as soon as close() is called. The driver is closed only when the
   * returned Completable is subscribed.
   */
  override fun close(): Completable {
    disposables.clear()
    return Completable.fromAction { driver.close() }
      .subscribeOn(mainScheduler)
  }

  /**
   * Only create() calls this; a store built with the constructor alone starts without these
   * subscriptions.
   */
  private fun preload() {
    // Subscribe right away so query results are ready before their first use.
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
  }

  private fun failedInsertMessage(entry: PendingCapturesEntry): String {
    val entryId = entry.entry_id()
    // Uses isBlank, so an id of only spaces is also logged as "none".
    return "Unable to insert entry: id ${if (entryId.isBlank()) "none" else entryId}, timestamp ${entry.timestamp_ms()}"
  }

  /**
   * Passes the schema to the driver callback; onUpgrade throws, so opening a file with an older
   * schema version fails instead of migrating.
   */
  private class DatabaseCallback : AndroidSqliteDriver.Callback(QueueDatabase.Companion.schema) {

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Upgrading this database is not supported.
      throw UnsupportedOperationException()
    }
  }

  companion object {

    /**
     * Creates a store and subscribes to its queries right away.
     */
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): PendingCapturesSqliteStore {
      val instance = PendingCapturesSqliteStore(context, clock, userDir, mainScheduler)
      // Must run after construction, because preload subscribes to fields set by the initializers.
      instance.preload()
      return instance
    }
  }
}
