// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CreatedFeaturesCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Each call builds a new ObjectSerializer for the CreatedFeatures singleton under this serial
   * name; it encodes no fields, and decoding returns that same instance. The cast widens it to
   * Any.
   */
  override operator fun invoke() = ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures",
      Lifecycle.CreatedFeatures) as KSerializer<Any>
}
