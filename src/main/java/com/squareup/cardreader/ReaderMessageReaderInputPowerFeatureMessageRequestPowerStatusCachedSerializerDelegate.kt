// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Wraps the RequestPowerStatus serializer in a Function0, so callers get the serializer by calling
 * invoke.
 */
internal object ReaderMessageReaderInputPowerFeatureMessageRequestPowerStatusCachedSerializerDelegate :
        Function0<KSerializer<Any>> {
    /**
     * The serial name is stored in the descriptor. Where a format uses it as a polymorphic type
     * label, renaming it stops data written under the old name from decoding.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage" +
                        ".RequestPowerStatus",
                RequestPowerStatus) as KSerializer<Any>
}
