package com.squareup.queue.sqlite.shared

import com.squareup.queue.sqlite.SqliteQueueStore
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A queue backed by a local SqliteQueueStore instance.
 *
 * This queue does not implement its own threading, and its return values must be appropriately
 * scheduled in order to achieve thread safety. However, you can apply a [ThreadEnforcer] to it,
 * via [threadEnforcer].
 *
 * Each instance of this queue is associated with a single [SqliteQueueStore] and calling
 * [closeAsync] on the queue closes the underlying [SqliteQueueStore].
 *
 * @param store the underlying queue store
 * @param converter converter between the queue and DB schema data types
 */
internal class RealSqliteQueue<S : Any, Q : Any>(
  private val store: SqliteQueueStore<S>,
  private val converter: SqliteQueueConverter<S, Q>,
  private val threadEnforcer: ThreadEnforcer? = null
) : SqliteQueue<Q> {

  /**
   * Read once at construction, so it reflects the store's name at that moment.
   */
  override val databaseNameForLogging: String = store.databaseNameForLogging

  /** Returns the current size of the queue. */
  override fun sizeObservable(): Observable<Int> {
    // Each check runs when the method is called, not when the returned stream is subscribed, so it
    // checks the calling thread only.
    threadEnforcer?.confine()
    return store.count()
  }

  /**
   * Adds the item to the underlying database.
   */
  override fun addAsync(entry: Q): Completable {
    threadEnforcer?.confine()
    // ignoreElement discards the insert's emitted value, so callers see only completion or the
    // store's error.
    return store.insert(converter.toStoreEntry(entry))
        .ignoreElement()
  }

  /**
   * Returns the first element in the queue.
   *
   * Note: The given element is NOT removed from the queue.
   */
  override fun peekFirst(): Observable<Optional<Q>> {
    threadEnforcer?.confine()
    // An absent entry stays absent, and the converter runs only when an entry is present.
    return store.firstEntry()
        .map { entry ->
          entry.map(converter::toQueueEntry)
        }
  }

  /** Returns the entry with the given [entryId], if present. */
  override fun fetchEntry(entryId: String): Single<Optional<Q>> {
    threadEnforcer?.confine()
    return store.fetchEntry(entryId)
        .map { entry ->
          entry.map(converter::toQueueEntry)
        }
  }

  /**
   * Removes the first item in the queue.
   */
  override fun removeFirst(): Single<Int> {
    threadEnforcer?.confine()
    return store.deleteFirstEntry()
  }

  /**
   * Removes all items in the queue.
   */
  override fun removeAll(): Single<Int> {
    threadEnforcer?.confine()
    return store.deleteAllEntries()
  }

  /**
   * Closes the underlying database.
   */
  override fun closeAsync(): Completable {
    threadEnforcer?.confine()
    // The store belongs to this queue, so closing the queue closes that store.
    return store.close()
  }

  /** Returns all entries in the queue. */
  override fun allEntries(): Observable<List<Q>> {
    threadEnforcer?.confine()
    // Conversion applies to the whole list at once on each emission from the store.
    return store.allEntries()
        .map { entries ->
          converter.toQueueEntries(entries)
        }
  }
}
