// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a new ObjectSerializer for the InitializeUserInteractionFeature singleton on each call.
 * It writes no fields and decodes to that same instance, and its serial name must match the one in
 * UserInteractionFeatureMessageSerializerProvider.
 */
object InitializeUserInteractionFeatureSerializerProvider : Function0<KSerializer<Any>> {
  override fun invoke(): KSerializer<Any> {
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature",
        ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature) as KSerializer<Any>
  }
}
