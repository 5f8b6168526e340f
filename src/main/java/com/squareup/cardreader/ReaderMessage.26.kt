package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderOutput: ReaderMessage() {
    @Serializable
    public sealed class AudioBackendOutput : ReaderOutput() {
      // Reports the input and output communication rates of the audio backend.
      @Serializable
    data class OnCommsRateUpdated(
        val inCommsRate: Int,
        val inCommsRateValue: String,
        val outCommsRate: Int,
        val outCommsRateValue: String
      ) : AudioBackendOutput()

    }
  }
}
