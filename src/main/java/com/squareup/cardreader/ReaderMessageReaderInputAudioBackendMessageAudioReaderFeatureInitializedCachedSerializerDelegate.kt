// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the AudioReaderFeatureInitialized object through a no-argument
 * function, under the same serial name that the AudioBackendMessage sealed serializer registers
 * for it.
 */
internal object ReaderMessageReaderInputAudioBackendMessageAudioReaderFeatureInitializedCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding returns the existing singleton rather than
   * a fresh instance, and encoding writes an empty structure.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized",
          ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized)
}
