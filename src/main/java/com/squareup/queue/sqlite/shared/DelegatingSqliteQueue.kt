/*
 * Each of the nine SqliteQueue members is forwarded unchanged to the wrapped queue. No state is
 * kept here, so all observables, results and failures are the delegate's own.
 */
package com.squareup.queue.sqlite.shared

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** A [SqliteQueue] that hands every operation to [delegate]; subclasses add their own queries. */
open class DelegatingSqliteQueue<Q : Any>(
  private val delegate: SqliteQueue<Q>
) : SqliteQueue<Q> {
  /**
   * Read through the getter on each access, so the name always follows the delegate's current
   * value.
   */
  override val databaseNameForLogging: String
    get() = delegate.databaseNameForLogging

  override fun sizeObservable(): Observable<Int> = delegate.sizeObservable()

  override fun addAsync(entry: Q): Completable = delegate.addAsync(entry)

  override fun peekFirst(): Observable<Optional<Q>> = delegate.peekFirst()

  override fun fetchEntry(entryId: String): Single<Optional<Q>> = delegate.fetchEntry(entryId)

  override fun removeFirst(): Single<Int> = delegate.removeFirst()

  override fun removeAll(): Single<Int> = delegate.removeAll()

  /**
   * Closing the wrapper closes the delegate, since both stand for the same underlying queue.
   */
  override fun closeAsync(): Completable = delegate.closeAsync()

  override fun allEntries(): Observable<List<Q>> = delegate.allEntries()
}
