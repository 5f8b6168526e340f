// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides a standalone serializer for the OnCoreDumpInitialized singleton, constructed anew on
 * each invoke.
 */
internal object OnCoreDumpInitializedSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * The object is encoded with no fields under this explicit serial name, and decoding returns the
   * existing OnCoreDumpInitialized instance.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInitialized", ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInitialized) as KSerializer<Any>
}
