// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Gives a standalone serializer for the DeactivateCard singleton, rebuilt on each invoke.
 */
internal object EcrFeatureOutputDeactivateCardSerializerDelegate : Function0<KSerializer<Any>> {
  /**
   * Uses the same serial name as DeactivateCard's entry in the EcrFeatureOutput sealed list; the
   * cast lets it share the KSerializer<Any> return type.
   */
  public final override fun invoke(): KSerializer<Any> =
      ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard", ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard) as KSerializer<Any>
}
