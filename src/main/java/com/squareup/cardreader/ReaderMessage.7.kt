package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable public sealed class ReaderMessage {
  /**
   * Encapsulates messages sent from backends to readers.
   */
  @Serializable public sealed class ReaderInput : ReaderMessage() {

    @Serializable public sealed class BleBackendMessage : ReaderInput()

    @Serializable public sealed class AudioBackendMessage : ReaderInput() {
      /**
       * Rates are passed on unchecked, and input and output may differ.
       */
      @Serializable public data class InitializeAudioBackend(
        public val inputSampleRate: Int,
        public val outputSampleRate: Int
      ) : AudioBackendMessage()

      @Serializable public object AudioReaderFeatureInitialized : AudioBackendMessage()

      @Serializable public object PowerOnReader : AudioBackendMessage()

      @Serializable public object OnResume : AudioBackendMessage()
    }
  }
}
