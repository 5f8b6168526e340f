// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Gives a standalone serializer for the RemoveCard singleton, built again on each invoke.
 */
internal object EcrFeatureOutputRemoveCardSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Its serial name matches RemoveCard's entry in the EcrFeatureOutput sealed list; decoding
   * yields the existing RemoveCard object.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard) as KSerializer<Any>
}
