package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * A [ReaderInput] is from the arbiter to the reader.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /**
     * Feature output that can be consumed by [CardReaderFeature]s.
     */
    @Serializable
    sealed class CardReaderFeatureInput : ReaderInput() {
      /**
       * The reader callback for result of an async init operation such as enabling payments.
       * This direction goes from Display to Reader.
       *
       * @param operation e.g. "EnablePayment" or "GetTerminalStatus"
       * @param readerId The reader id, consistent for reader visibility
       * @param wrappedPayload Inflated proto::StatusResponseWrapper
       */
      @Serializable
      data class OnRpcCallbackSend(
        val operation: String,
        val readerId: ReaderId,
        val wrappedPayload: Payload,
      ) : CardReaderFeatureInput()
    }
  }

  /**
   * Reader outputs are messages from the reader to the arbiter.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /**
     * Feature output that can be consumed by [CardReaderFeature]s.
     */
    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {
      /**
       * This direction goes from Reader to Display.
       */
      @Serializable
      object OnRpcCallbackRecvd : CardReaderFeatureOutput()

      /**
       * The direction goes from Reader to Display.
       */
      @Serializable
      object OnEcrCallbackRecvd : CardReaderFeatureOutput()
    }

    @Serializable
    sealed class BleBackendOutput : ReaderOutput() {
      @Serializable
      object OnBleBackendInitialized : BleBackendOutput()

      /**
       * As a data class, equals and hashCode compare data by array reference, not contents, so two
       * messages carrying identical bytes are not equal.
       */
      @Serializable
      data class WriteToCharacteristic(val data: ByteArray) : BleBackendOutput()

      @Serializable
      object ReadAckVector : BleBackendOutput()

      @Serializable
      object ReadMtu : BleBackendOutput()
    }

    @Serializable
    sealed class AudioBackendOutput : ReaderOutput() {
      @Serializable
      object OnAudioBackendInitialized : AudioBackendOutput()

      @Serializable
      object StopSendingToReader : AudioBackendOutput()
    }
  }
}
