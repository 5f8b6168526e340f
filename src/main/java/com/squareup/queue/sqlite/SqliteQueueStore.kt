package com.squareup.queue.sqlite

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** A SQLite table that keeps the entries of one queue, oldest first. */
interface SqliteQueueStore<S : Any> {
  /** The database's name, for logs. */
  val databaseNameForLogging: String

  /** The number of entries, emitted again on each change. */
  fun count(): Observable<Int>

  /** The oldest entry, if any, emitted again on each change. */
  fun firstEntry(): Observable<Optional<S>>

  fun fetchEntry(entryId: String): Single<Optional<S>>

  /** All entries, oldest first, emitted again on each change. */
  fun allEntries(): Observable<List<S>>

  /** True when the entry was added. */
  fun insert(entry: S): Single<Boolean>

  /** The number of entries removed. */
  fun deleteFirstEntry(): Single<Int>

  fun deleteAllEntries(): Single<Int>

  fun close(): Completable
}
