package com.squareup.eventstream

/** Sends a batch of queued events to the server. */
interface EventBatchUploader<T> {
  enum class Result {
    /** The server took the batch. */
    SUCCESS,

    /** The server refused the batch for good; it is dropped. */
    FAILURE,

    /** The batch could not be sent now; it stays queued for a later try. */
    RETRY
  }

  fun upload(batch: List<T>): Result
}
