// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the PinPadReset object through invoke, building it only when called.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessagePinPadResetCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name matches the PinPadReset entry in the sealed SecureSessionFeatureMessage
    // serializer. Each call returns a new ObjectSerializer that is cast unchecked to
    // KSerializer<Any>.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage" +
                        ".PinPadReset", PinPadReset) as KSerializer<Any>
}
