// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Gives a standalone serializer for the DetectCard singleton, constructed anew on every invoke.
 */
internal object EcrFeatureOutputDetectCardSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Its serial name must stay equal to DetectCard's entry in the sealed list; decoding hands back
   * the existing DetectCard object.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard) as KSerializer<Any>
}
