package com.squareup.queue.sqlite

/** An entry of a persistent queue's table: its id (entry_id) and when it was queued. */
interface QueueStoreEntry {
  fun entry_id(): String

  fun timestamp_ms(): Long
}
