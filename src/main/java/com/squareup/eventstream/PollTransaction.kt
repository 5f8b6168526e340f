package com.squareup.eventstream

/** What becomes of a batch taken from an [EventQueue]. */
enum class PollTransaction {
  /** The batch is done with: it leaves the queue. */
  COMMIT,

  /** The batch stays queued for a later poll. */
  ROLLBACK
}
