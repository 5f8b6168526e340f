package com.squareup.eventstream

/** Uploads everything queued. */
interface BatchUploader {
  enum class UploadResult {
    SUCCESS,
    FAILURE,
    RETRY
  }

  /** With [failOnRetry], a batch that should be retried counts as a failure instead. */
  fun upload(failOnRetry: Boolean = false): UploadResult
}
