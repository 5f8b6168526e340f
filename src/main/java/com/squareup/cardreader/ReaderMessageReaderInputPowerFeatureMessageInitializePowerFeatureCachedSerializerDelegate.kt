// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Hands out the serializer for the InitializePowerFeature object as a no-argument function, so the
 * serializer is only built when invoke is called.
 */
internal object ReaderMessageReaderInputPowerFeatureMessageInitializePowerFeatureCachedSerializerDelegate :
        Function0<KSerializer<Any>> {
    /**
     * Each call constructs a new ObjectSerializer. The cast to KSerializer<Any> is unchecked and
     * succeeds only because generic types are erased at runtime.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage" +
                        ".InitializePowerFeature",
                InitializePowerFeature) as KSerializer<Any>
}
