// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.SubmitPinBlock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the SubmitPinBlock object through invoke, building it only when
 * called.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessageSubmitPinBlockCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name matches the SubmitPinBlock entry in the sealed SecureSessionFeatureMessage
    // serializer. The object is written as an empty structure under that name.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage" +
                        ".SubmitPinBlock",
                SubmitPinBlock) as KSerializer<Any>
}
