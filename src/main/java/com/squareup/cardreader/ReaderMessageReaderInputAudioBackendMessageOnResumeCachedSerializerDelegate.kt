// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the OnResume object as a function. Its serial name matches the entry
 * for OnResume in the AudioBackendMessage sealed serializer.
 */
internal object ReaderMessageReaderInputAudioBackendMessageOnResumeCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding yields the existing OnResume singleton,
   * not a copy.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.OnResume",
          ReaderMessage.ReaderInput.AudioBackendMessage.OnResume)
}
