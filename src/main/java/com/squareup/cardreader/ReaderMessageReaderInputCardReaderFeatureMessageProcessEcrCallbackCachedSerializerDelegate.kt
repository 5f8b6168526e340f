// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the ProcessEcrCallback object as a function. Its serial name matches
 * the one the CardReaderFeatureMessage sealed serializer uses for this subtype.
 */
internal object ReaderMessageReaderInputCardReaderFeatureMessageProcessEcrCallbackCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding yields the existing ProcessEcrCallback
   * singleton, and encoding writes an empty structure.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback",
          ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback)
}
