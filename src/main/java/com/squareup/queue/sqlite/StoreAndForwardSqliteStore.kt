/*
 * Keeps store-and-forward entries in a SQLite database file inside the user directory and exposes
 * them through RxJava streams and one-shot operations, all scheduled on the main scheduler. A
 * single driver and database back every query. Cached observables are built once per instance, and
 * `fetchEntry` builds its own on each call. Subscriptions are tracked in a shared `disposables`
 * container that `close` clears before the driver shuts down. Writes run inside transactions, and
 * SQL failures are rethrown as `RuntimeException` with a descriptive message. Instances from
 * `create` have their main streams already subscribed.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.SQLException
import androidx.sqlite.db.SupportSQLiteDatabase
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
 * A SQLite-backed queue.
 */
class StoreAndForwardSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<StoreAndForwardEntry> {
  /**
   * The callback passed here decides what happens when the file's schema version differs from the
   * current one.
   */
  private val driver: SqlDriver = AndroidSqliteDriver(
      schema = QueueDatabase.Schema,
      context = context,
      name = File(userDir, REAL_STORE_AND_FORWARD_DB).path,
      callback = DatabaseCallback()
  )
  /**
   * Holds every long-lived subscription from this store, including each in-flight `fetchEntry`
   * container, so that `close` can drop them in one step.
   */
  val disposables = CompositeDisposable()

  /**
   * Reads columns by position: 0 is the row id, 1 the entry id, 2 the timestamp and 3 the data; a
   * null in columns 1 to 3 makes `requireNotNull` throw `IllegalArgumentException`.
   */
  private val storeAndForwardEntryMapper =
      { cursor: SqlCursor ->
        StoreAndForwardEntry(
            cursor.getLong(0),
            requireNotNull(cursor.getString(1)) { "Expected non-null entryId." },
            requireNotNull(cursor.getLong(2)) { "Expected non-null timestampMs." },
            requireNotNull(cursor.getBytes(3)) { "Expected non-null data." }
        )
      }

  internal val db: QueueDatabase = QueueDatabase(driver)

  /**
   * `distinctUntilChanged` suppresses repeats, so counts of 3, 3, 4 reach subscribers as 3, 4.
   */
  private val count: Observable<Int> =
      db.queryResults(db.storeAndForwardQueries.count(), 0, mainScheduler, disposables, "Unable to fetch count") {
        execute().toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } }
      }
          .distinctUntilChanged()

  /**
   * The cutoff is read from the clock each time the lambda runs; at time 10000 ms, only rows with
   * a timestamp before 8000 ms are counted.
   */
  private val ripenedCount: Observable<Int> =
      count.ripenedCount(mainScheduler, disposables, "Unable to fetch ripened count") {
        // Only entries older than two seconds count as ripened.
        db.storeAndForwardQueries.ripenedCount(clock.currentTimeMillis - 2000)
            .toObservable(mainScheduler)
            .map { query ->
              query.execute().toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } }
            }
      }

  private val firstEntry: Observable<Optional<StoreAndForwardEntry>> =
      db.queryOptionalResults(
          db.storeAndForwardQueries.firstEntry(), mainScheduler, disposables, "Unable to fetch first entry"
      ) {
        execute().toEntry(storeAndForwardEntryMapper)
      }

  private val oldestEntry: Observable<Optional<StoreAndForwardEntry>> =
      db.queryOptionalResults(
          db.storeAndForwardQueries.oldestEntry(), mainScheduler, disposables, "Unable to fetch oldest entry"
      ) {
        execute().toEntry(storeAndForwardEntryMapper)
      }

  private val allEntries: Observable<StoreAndForwardEntry> =
      db.allEntriesAsStream(
          db.storeAndForwardQueries.allEntries(), storeAndForwardEntryMapper, mainScheduler,
          "Unable to fetch all entries"
      )

  override fun count(): Observable<Int> = count

  fun ripenedCount(): Observable<Int> = ripenedCount

  override fun firstEntry(): Observable<Optional<StoreAndForwardEntry>> = firstEntry

  override fun fetchEntry(entryId: String): Single<Optional<StoreAndForwardEntry>> {
    // A per-call container nested in `disposables` means `close` also ends this fetch, and
    // `doFinally` detaches it afterwards so fetches don't pile up.
    val fetchDisposables = CompositeDisposable()
    disposables.add(fetchDisposables)
    val fetchEntryResult = db.queryOptionalResults(
        db.storeAndForwardQueries.getEntry(entryId),
        mainScheduler,
        fetchDisposables,
        "Unable to fetch entry with entryId: $entryId"
    ) { execute().toEntry(storeAndForwardEntryMapper) }
    // `take(1)` keeps only the first result, which lets the stream become a `Single`.
    return Single.fromObservable(fetchEntryResult.take(1))
        .doFinally { disposables.remove(fetchDisposables) }
        .subscribeOn(mainScheduler)
  }

  override fun allEntries(): Observable<List<StoreAndForwardEntry>> {
    return count.allEntriesAsList(allEntries)
  }

  override fun insert(entry: StoreAndForwardEntry): Single<Boolean> {
    return Single.fromCallable {
      try {
        // The result is true only when the insert finishes without a `SQLException`; a failure is
        // rethrown with the entry's id and timestamp.
        db.transactionWithResult<Boolean> {
          db.storeAndForwardQueries.insertEntry(entry.entry_id(), entry.timestamp_ms(), entry.data())
          true
        }
      } catch (e: SQLException) {
        throw RuntimeException(failedInsertMessage(entry), e)
      }
    }
        .subscribeOn(mainScheduler)
  }

  override fun deleteFirstEntry(): Single<Int> {
    return Single
        .fromCallable<Int> {
          try {
            db.transactionWithResult {
              db.storeAndForwardQueries.deleteFirstEntry()
              // The result is the constant 1, not a row count read from the database.
              1
            }
          } catch (e: Exception) {
            throw RuntimeException("Unable to delete first entry", e)
          }
        }
        .subscribeOn(mainScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return Single
        .fromCallable<Int> {
          try {
            db.transactionWithResult {
              // Counting inside the same transaction as the delete ties the returned number to the
              // rows removed.
              val deleted = db.storeAndForwardQueries.count()
                  .execute()
                  .toCount { requireNotNull(it.getLong(0)) { "Expected non-null count." } }
              db.storeAndForwardQueries.deleteAllEntries()
              deleted
            }
          } catch (e: Exception) {
            throw RuntimeException("Unable to delete all entries", e)
          }
        }
        .subscribeOn(mainScheduler)
  }

  override val databaseNameForLogging: String = REAL_STORE_AND_FORWARD_DB

  override fun close(): Completable {
    // Runs at call time, before anyone subscribes; the driver itself closes only once the returned
    // `Completable` is subscribed.
    disposables.clear()
    return Completable.fromAction {
      driver.close()
    }.subscribeOn(mainScheduler)
  }

  private fun preload() {
    // These four subscriptions are held until `close`; `allEntries` is not preloaded.
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
  }

  private fun failedInsertMessage(element: StoreAndForwardEntry): String = buildString {
    append("Unable to insert entry: id ")
    // A blank id prints as "none", so id "  " with timestamp 5 gives "Unable to insert entry: id
    // none, timestamp 5".
    element.entry_id().let { append(if (it.isBlank()) "none" else it) }
    append(", timestamp ")
    append(element.timestamp_ms())
  }

  private class DatabaseCallback : AndroidSqliteDriver.Callback(QueueDatabase.Schema) {
    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Opening a file whose stored schema version is older than the current one fails instead of
      // migrating.
      throw UnsupportedOperationException()
    }
  }

  companion object {
    private const val REAL_STORE_AND_FORWARD_DB = "real-store-and-forward.db"

    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): StoreAndForwardSqliteStore {
      // Only instances built here are preloaded; calling the constructor directly leaves the
      // streams unsubscribed.
      return StoreAndForwardSqliteStore(context, clock, userDir, mainScheduler).also { store -> store.preload() }
    }
  }
}
