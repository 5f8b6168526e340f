package com.squareup.queue.sqlite.shared

/** Converts between a queue's entries [Q] and the rows [S] of its SQLite store. */
interface SqliteQueueConverter<S, Q> {
  fun toStoreEntry(entry: Q): S

  fun toQueueEntry(storeEntry: S): Q

  fun toQueueEntries(storeEntries: List<S>): List<Q>
}
