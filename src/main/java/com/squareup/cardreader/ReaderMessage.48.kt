package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * A message that comes out of the reader.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /** Represents secure session related reader outputs. */
    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {
      /**
       * Indicates that the reader has determined that the secure session is valid.
       */
      @Serializable
      data class OnSecureSessionValid(
        // The secure session's ID.
        val sessionId: Long,
        // The reader's transaction count.
        val readerTransactionCount: Long,
        // The reader's UTC epoch time.
        val readerUtcEpochTime: Long
      ) : SecureSessionFeatureOutput()

      /**
       * Indicates that the secure session is invalid.
       */
      @Serializable
      object OnSecureSessionInvalid : SecureSessionFeatureOutput()
    }
  }
}
