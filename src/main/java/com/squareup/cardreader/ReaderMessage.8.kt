package com.squareup.cardreader

import com.squareup.protos.logging.events.swipe_experience.SignalFound
import java.nio.ByteBuffer
import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderInput : ReaderMessage() {
    /**
     * A message from the audio backend.
     */
    @Serializable
    public sealed class AudioBackendMessage : ReaderInput() {
      /**
       * @param samples a reference to a [ByteBuffer] with at least [bytesRead] bytes.
       */
      @Serializable
      public data class FeedSamples(
        @Serializable(ByteBufferSerializer::class)
        val samples: ByteBuffer,
        val bytesRead: Int,
      ) : AudioBackendMessage()

      @Serializable
      public data class SetLegacyReaderType(
        val readerType: SignalFound.ReaderType,
      ) : AudioBackendMessage()
    }
  }
}
