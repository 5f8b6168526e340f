// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.NotifySecureSessionServerError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Provides on demand the serializer for the NotifySecureSessionServerError object, which the
 * sealed SecureSessionFeatureMessage serializer also registers under the same name.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessageNotifySecureSessionServerErrorCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name must stay identical to the one in the sealed parent's serializer. The object
    // has no properties, so it is encoded as an empty structure under that name.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput" +
                        ".SecureSessionFeatureMessage.NotifySecureSessionServerError",
                NotifySecureSessionServerError) as KSerializer<Any>
}
