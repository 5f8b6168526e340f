// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the NotifyTransmissionComplete object as a function. Its serial name
 * is the same string the AudioBackendMessage sealed serializer pairs with this subtype.
 */
internal object ReaderMessageReaderInputAudioBackendMessageNotifyTransmissionCompleteCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding hands back the existing object instance,
   * and encoding writes an empty structure.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete",
          ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete)
}
