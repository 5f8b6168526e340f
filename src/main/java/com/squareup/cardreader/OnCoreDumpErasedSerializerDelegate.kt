// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides a standalone serializer for the OnCoreDumpErased singleton, constructed anew on each
 * invoke.
 */
internal object OnCoreDumpErasedSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * The serial name equals the fifth entry of the CoreDumpFeatureOutput sealed list; decoding
   * returns the existing OnCoreDumpErased object.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased", ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpErased) as KSerializer<Any>
}
