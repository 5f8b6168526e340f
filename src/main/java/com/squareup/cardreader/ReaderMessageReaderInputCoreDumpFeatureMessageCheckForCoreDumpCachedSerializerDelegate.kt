// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Exposes the serializer for the CheckForCoreDump object nested in CoreDumpFeatureMessage as a
 * function, with its fully qualified name as the serial name.
 */
internal object ReaderMessageReaderInputCoreDumpFeatureMessageCheckForCoreDumpCachedSerializerDelegate : () -> KSerializer<out Any> {
  /**
   * Each invoke builds a new ObjectSerializer. Decoding yields the existing CheckForCoreDump
   * singleton, and encoding writes an empty structure.
   */
  override fun invoke(): KSerializer<out Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump",
          ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump)
}
