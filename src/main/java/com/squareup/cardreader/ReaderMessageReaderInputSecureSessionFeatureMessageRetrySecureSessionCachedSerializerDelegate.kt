// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.RetrySecureSession
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the RetrySecureSession object through invoke, building it only when
 * called.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessageRetrySecureSessionCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name matches the RetrySecureSession entry in the sealed
    // SecureSessionFeatureMessage serializer, so both paths label the object the same way. Reading
    // returns the single RetrySecureSession instance.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage" +
                        ".RetrySecureSession",
                RetrySecureSession) as KSerializer<Any>
}
