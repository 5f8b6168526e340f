// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage.InitializeSecureTouchFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides on demand the serializer for the InitializeSecureTouchFeature object, apart from the
 * sealed SecureTouchFeatureMessage serializer.
 */
internal object ReaderMessageReaderInputSecureTouchFeatureMessageInitializeSecureTouchFeatureCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // This serial name equals the one the sealed parent registers for this object, and both must
    // change together. Each call builds a new ObjectSerializer.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                        ".SecureTouchFeatureMessage.InitializeSecureTouchFeature",
                InitializeSecureTouchFeature) as KSerializer<Any>
}
