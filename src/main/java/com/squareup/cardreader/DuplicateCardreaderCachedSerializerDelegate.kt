// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object DuplicateCardreaderCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Each call builds a new ObjectSerializer for the DuplicateCardreader singleton; it writes no
   * fields, and decoding returns that instance. The serial name must match the one used in the
   * Lifecycle serializers.
   */
  override operator fun invoke() = ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.DuplicateCardreader",
      Error.DuplicateCardreader) as KSerializer<Any>
}
