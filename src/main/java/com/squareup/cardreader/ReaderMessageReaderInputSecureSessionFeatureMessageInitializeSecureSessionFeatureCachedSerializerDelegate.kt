// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.InitializeSecureSessionFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides on demand the serializer for the InitializeSecureSessionFeature object, separate from
 * the sealed SecureSessionFeatureMessage serializer that also registers it.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessageInitializeSecureSessionFeatureCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // This serial name is the same string the sealed parent's serializer registers for this
    // object. Both must change together, or the two serializers would label the object
    // differently.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                        ".SecureSessionFeatureMessage.InitializeSecureSessionFeature",
                InitializeSecureSessionFeature) as KSerializer<Any>
}
