// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the InitializeType.Rpc object as a function. Its serial name is the
 * same one the InitializeType sealed serializer uses for Rpc.
 */
internal object ReaderMessageReaderInputCardReaderFeatureMessageInitializeTypeRpcCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding yields the existing Rpc singleton, and
   * encoding writes an empty structure.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc",
          ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType.Rpc)
}
