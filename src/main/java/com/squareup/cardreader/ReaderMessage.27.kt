package com.squareup.cardreader

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {


  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class AudioBackendOutput : ReaderOutput() {

      @Serializable
      sealed class DecodeR4PacketResponse : AudioBackendOutput() {

        @Serializable
        data class DecodedR4Packet(
          @Contextual val packet: Any,
        ) : DecodeR4PacketResponse()

        @Serializable
        object NotReady : DecodeR4PacketResponse()
      }
    }

    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {

      /**
       * This extends ReaderOutput directly, so `is CoreDumpFeatureOutput` checks never match it.
       */
      @Serializable
      object OnCoreDumpInitialized : ReaderOutput()
    }
  }
}
