/*
 * Keeps queued payment entries in a per-user SQLite database through SQLDelight and exposes them
 * as RxJava streams. The read streams are built once, at construction, from the generated queries,
 * each with the file scheduler and most with the shared disposables. create() then preloads
 * several of them. Inserts and deletes are Single callables that run inside a transaction on the
 * same scheduler and rethrow failures as RuntimeException with a descriptive message. close()
 * clears the disposables before it closes the driver, so it is meant to be the last call.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.QueueDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.thread.FileThread
import com.squareup.user.UserDirectory
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File

@SingleIn(LoggedInScope::class)
class StoredPaymentsSqliteStore(
  context: Application,
  @UserDirectory userDir: File,
  @FileThread private val fileScheduler: Scheduler
) : SqliteQueueStore<StoredPaymentsEntry> {

  /**
   * The file sits inside the user directory passed in, so each user directory holds its own
   * database.
   */
  private val driver =
    AndroidSqliteDriver(
        schema = QueueDatabase.Schema,
        context = context,
        name = File(userDir, sqldelightDatabaseFileName).path,
        callback = DatabaseCallback()
    )

  /**
   * Shared with the query helpers and with every fetchEntry call, and cleared by close(), which
   * disposes whatever it holds at that moment.
   */
  val disposables = CompositeDisposable()

  private val storedPaymentsEntryMapper = StoredPaymentsEntryMapper

  internal val db = QueueDatabase(driver)

  /**
   * 0 is passed in as the default, and distinctUntilChanged drops repeats, so a sequence of 3, 3,
   * 4 reaches subscribers as 3, 4.
   */
  private val count = db
      .queryResults(db.storedPaymentsQueries.count(), 0, fileScheduler, disposables,
          "Unable to fetch count") {
        execute().toEntry(CountMapper)!!.toInt()
      }
      .distinctUntilChanged()

  private val distinctCount = db
      .queryResults(db.storedPaymentsQueries.distinctCount(), 0, fileScheduler, disposables,
          "Unable to fetch distinct count") {
        execute().toEntry(DistinctCountMapper)!!.toInt()
      }
      .distinctUntilChanged()

  private val firstEntry = db
      .queryOptionalResults(db.storedPaymentsQueries.firstEntry(), fileScheduler, disposables,
          "Unable to fetch first entry") {
        execute().toEntry(storedPaymentsEntryMapper)
      }

  private val oldestEntry = db
      .queryOptionalResults(db.storedPaymentsQueries.oldestEntry(), fileScheduler, disposables,
          "Unable to fetch first entry") {
        execute().toEntry(storedPaymentsEntryMapper)
      }

  private val allDistinctEntries = db
      .allEntriesAsStream(db.storedPaymentsQueries.allDistinctEntries(), storedPaymentsEntryMapper,
          fileScheduler, "Unable to fetch all distinct entries")

  private val allDistinctEntryIds = db
      .queryResults(db.storedPaymentsQueries.allDistinctEntryIds(), emptyList(), fileScheduler,
          disposables, "Unable to fetch all distinct entry ids") {
        // The query yields bare entry id strings, which are cast one at a time into the list.
        executeAsList().map { it as String }
      }

  private val allEntries = db
      .allEntriesAsStream(db.storedPaymentsQueries.allEntries(), storedPaymentsEntryMapper,
          fileScheduler, "Unable to fetch all entries")

  override fun count(): Observable<Int> {
    return count
  }

  fun distinctCount(): Observable<Int> {
    return distinctCount
  }

  override fun firstEntry(): Observable<Optional<StoredPaymentsEntry>> {
    return firstEntry
  }

  override fun fetchEntry(entryId: String): Single<Optional<StoredPaymentsEntry>> {
    // A separate container for each call lets close() tear this fetch down, and doFinally drops it
    // from the shared set once the Single ends or is disposed, so repeated fetches don't pile up
    // there.
    val fetchDisposables = CompositeDisposable()
    disposables.add(fetchDisposables)
    // take(1) keeps only the first emission, because Single.fromObservable signals an error when
    // its source emits more than one item.
    return Single.fromObservable(
        db.queryOptionalResults(db.storedPaymentsQueries.getEntry(entryId), fileScheduler,
            fetchDisposables, "Unable to fetch entry with entryId: $entryId") {
          execute().toEntry(storedPaymentsEntryMapper)
        }
            .take(1)
    )
        .doFinally { disposables.remove(fetchDisposables) }
        .subscribeOn(fileScheduler)
  }

  fun oldestEntry(): Observable<Optional<StoredPaymentsEntry>> {
    return oldestEntry
  }

  fun allDistinctEntriesAsStream(): Observable<StoredPaymentsEntry> {
    return allDistinctEntries
  }

  override fun insert(entry: StoredPaymentsEntry): Single<Boolean> {
    return Single.fromCallable {
      try {
        // Only SQLiteException is rewrapped, with the entry id and timestamp from logAs in the
        // message; the callable returns true once insertEntry completes inside the transaction.
        db.transactionWithResult<Boolean>(false) {
          db.storedPaymentsQueries.insertEntry(entry.entryId, entry.timestampMs, entry.data)
          true
        }
      } catch (e: SQLiteException) {
        throw RuntimeException(entry.logAs("Unable to insert entry"), e)
      }
    }.subscribeOn(fileScheduler)
  }

  fun allDistinctEntryIds(): Observable<List<String>> {
    return allDistinctEntryIds
  }

  fun allEntriesAsStream(): Observable<StoredPaymentsEntry> {
    return allEntries
  }

  override fun deleteFirstEntry(): Single<Int> {
    return Single.fromCallable<Int> {
      try {
        db.transactionWithResult(false) {
          // Counting before and after the delete within one transaction gives the number of rows
          // removed: 5 before and 4 after returns 1, and an empty table returns 0.
          val before = db.storedPaymentsQueries.count().executeAsOne()
          db.storedPaymentsQueries.deleteFirstEntry()
          (before - db.storedPaymentsQueries.count().executeAsOne()).toInt()
        }
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete first entry", e)
      }
    }.subscribeOn(fileScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return Single.fromCallable<Int> {
      try {
        db.transactionWithResult(false) {
          // The count is read before the delete in the same transaction, so it equals the number
          // of rows removed; with 7 rows the result is 7.
          val deleted = db.storedPaymentsQueries.count().executeAsOne()
          db.storedPaymentsQueries.deleteAllEntries()
          deleted.toInt()
        }
      } catch (e: Exception) {
        throw RuntimeException("Unable to delete all entries", e)
      }
    }.subscribeOn(fileScheduler)
  }

  override fun close(): Completable {
    // Clearing happens as soon as close() is called, even if the Completable is never subscribed,
    // while the driver closes only when that Completable runs on the file scheduler, so
    // subscriptions end first.
    disposables.clear()
    return Completable.fromAction {
      driver.close()
    }
        .subscribeOn(fileScheduler)
  }

  override fun allEntries(): Observable<List<StoredPaymentsEntry>> {
    // Every entry, duplicates of an entry id included, so the list holds count() entries.
    return allEntriesAsList(count, allEntries)
  }

  // Schema upgrades are not supported.
  private class DatabaseCallback : AndroidSqliteDriver.Callback(QueueDatabase.Schema) {
    /**
     * Throwing here makes opening fail when an existing file carries an older schema version than
     * QueueDatabase.Schema.
     */
    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      throw UnsupportedOperationException()
    }
  }

  override val databaseNameForLogging: String
    get() = sqldelightDatabaseFileName

  companion object {
    /**
     * The same name is returned by databaseNameForLogging.
     */
    private const val sqldelightDatabaseFileName = "store-and-forward.db"

    @JvmStatic fun create(
      context: Application,
      @UserDirectory userDir: File,
      @FileThread fileScheduler: Scheduler
    ): StoredPaymentsSqliteStore {
      // preload runs right after construction, so a store made here already has its count,
      // distinct count, first entry, oldest entry and distinct id queries subscribed when it is
      // returned.
      return StoredPaymentsSqliteStore(context, userDir, fileScheduler).also {
        it.preload()
      }
    }
  }


  /**
   * Subscribes to the queries right away so that their first values are already loaded when
   * they are needed.
   */
  private fun preload() {
    // All five subscriptions go into disposables so that close() ends them; the allEntries and
    // allDistinctEntries streams are not preloaded.
    disposables.apply {
      add(count.subscribe())
      add(distinctCount.subscribe())
      add(firstEntry.subscribe())
      add(oldestEntry.subscribe())
      add(allDistinctEntryIds.subscribe())
    }
  }
}
