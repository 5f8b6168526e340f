// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinBypass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the OnPinBypass object through invoke, building it only when called.
 */
internal object ReaderMessageReaderInputSecureSessionFeatureMessageOnPinBypassCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // The serial name matches the OnPinBypass entry in the sealed SecureSessionFeatureMessage
    // serializer. Decoding returns the existing OnPinBypass instance, so identity checks against
    // it still hold.
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage" +
                        ".OnPinBypass",
                OnPinBypass) as KSerializer<Any>
}
