package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput(
  ) : ReaderMessage() {
        @Serializable
    sealed class CoreDumpFeatureOutput(
    ) : ReaderOutput() {
      @Serializable
      data class OnCoreDumpProgress(
        val bytesReceived: Int,
        val bytesSoFar: Int,
        val bytesTotal: Int
      ) : CoreDumpFeatureOutput()

      /**
       * A singleton, so it serializes with no fields.
       */
      @Serializable
      object OnCoreDumpErased : CoreDumpFeatureOutput()
    }
  }
}
