// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides on demand the serializer for the InitializeSystemFeature object, which the sealed
 * SystemFeatureMessage serializer also registers.
 */
internal object ReaderMessageReaderInputSystemFeatureMessageInitializeSystemFeatureCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name must match the InitializeSystemFeature entry in the sealed parent's
    // serializer. Decoding yields the same InitializeSystemFeature instance.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                        ".SystemFeatureMessage.InitializeSystemFeature",
                InitializeSystemFeature) as KSerializer<Any>
}
