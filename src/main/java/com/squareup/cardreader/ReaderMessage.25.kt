package com.squareup.cardreader

import com.squareup.squarewave.gum.EventData
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable sealed class AudioBackendOutput: ReaderOutput() {
      @Serializable data class SendToReader(val loop: Boolean, val samples: List<Short>) : AudioBackendOutput()

      /**
       * EventData is serialized contextually, so the serializers module must register a serializer
       * for it, or encoding fails at runtime.
       */
      @Serializable data class OnCarrierDetectEvent(@Contextual val eventData: EventData) :AudioBackendOutput()

      @Serializable object OnConnectionTimeout : AudioBackendOutput()
    }
  }
}
