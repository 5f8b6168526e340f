package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    /** BLE backend messages. */
    @Serializable
    sealed class BleBackendMessage : ReaderInput() {

      /**
       * Data-class equals and hashCode compare this ByteArray by reference, so identical payload
       * bytes in separate arrays are not equal.
       */
      @Serializable
      data class OnDataReceived(val value: ByteArray) : BleBackendMessage()

      @Serializable
      data class OnMtuReceived(val mtu: Int) : BleBackendMessage()

      @Serializable data class OnAckVectorReceived(val ackVector: Int) : BleBackendMessage()
    }
  }
}
