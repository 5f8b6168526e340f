package com.squareup.cardreader

import com.squareup.protos.logging.events.swipe_experience.SignalFound
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    // Functional audio messages
    @Serializable
    sealed class AudioBackendMessage : ReaderInput() {
      /**
       * Generated equals and hashCode compare the signal array by reference, so two messages with
       * identical samples differ unless they share one array.
       */
      @Serializable
      data class DecodeR4Packet(
        val linkType: SignalFound.LinkType,
        val signal: ShortArray
      ) : AudioBackendMessage()

      @Serializable
      object NotifyTransmissionComplete : AudioBackendMessage()
    }

    // Feature messages
    @Serializable
    sealed class CoreDumpFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeCoreDumpFeature : CoreDumpFeatureMessage()
      @Serializable
      object TriggerCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object CheckForCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object RetrieveCoreDump : CoreDumpFeatureMessage()
      @Serializable
      object EraseCoreDump : CoreDumpFeatureMessage()
    }
  }

}
