package com.squareup.queue.sqlite.shared

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** A first-in first-out queue kept in a SQLite database, with asynchronous operations. */
interface SqliteQueue<Q : Any> {
  /** The database's name, for logs. */
  val databaseNameForLogging: String

  /** The number of entries, emitted again on each change. */
  fun sizeObservable(): Observable<Int>

  fun addAsync(entry: Q): Completable

  /** The head of the queue, left in it, emitted again on each change. */
  fun peekFirst(): Observable<Optional<Q>>

  fun fetchEntry(entryId: String): Single<Optional<Q>>

  /** Removes the head; gives the number of entries removed. */
  fun removeFirst(): Single<Int>

  fun removeAll(): Single<Int>

  fun closeAsync(): Completable

  fun allEntries(): Observable<List<Q>>
}
