// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the PowerOnReader object as a function. Its serial name matches the
 * one the AudioBackendMessage sealed serializer registers.
 */
internal object ReaderMessageReaderInputAudioBackendMessagePowerOnReaderCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding yields the existing PowerOnReader
   * singleton.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader",
          ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader)
}
