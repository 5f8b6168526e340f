// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies a serializer for the Cancel singleton on its own, built afresh on each invoke.
 */
internal object EcrFeatureOutputCancelSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * The serial name matches Cancel's entry in the EcrFeatureOutput sealed list, so both encodings
   * agree; decoding returns the existing Cancel object.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel", ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel) as KSerializer<Any>
}
