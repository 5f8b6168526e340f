// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object NonExistantCardReaderCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Each call builds a new ObjectSerializer for the NonExistantCardReader singleton; no fields are
   * written and decoding returns that instance. This serial name is repeated in both Lifecycle
   * serializers and must stay identical.
   */
  override operator fun invoke() = ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader",
      Error.NonExistantCardReader) as KSerializer<Any>
}
