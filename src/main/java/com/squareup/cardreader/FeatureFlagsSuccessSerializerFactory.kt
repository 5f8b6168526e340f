// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Invoking this object builds a new serializer for the FeatureFlagsSuccess singleton, which
 * SystemFeatureOutputSerializerFactory casts from Any.
 */
internal object FeatureFlagsSuccessSerializerFactory : () -> KSerializer<Any> {

  override fun invoke(): KSerializer<Any> {
    // Writes no fields, only this serial name, and decoding returns the same instance.
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess",
        FeatureFlagsSuccess
    )
  }

}
