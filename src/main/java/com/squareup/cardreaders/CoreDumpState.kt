package com.squareup.cardreaders

/** The steps of [CoreDumpWorkflow]: wait, check, retrieve, upload, erase, done. */
sealed class CoreDumpState {
  object DelayOnStart : CoreDumpState()

  object CheckIfCoreDumpExists : CoreDumpState()

  object CoreDumpExists : CoreDumpState()

  /** The dump retrieved from the reader, being uploaded. */
  class ReceiveAndUploadCoreDump(
    val keyBytes: ByteArray,
    val dataBytes: ByteArray
  ) : CoreDumpState() {
    override fun toString(): String =
      "ReceiveAndUploadCoreDump(keyBytes=${keyBytes.size} bytes, dataBytes=${dataBytes.size} bytes)"
  }

  object EraseCoreDumpAfterUpload : CoreDumpState()

  object Done : CoreDumpState()
}
