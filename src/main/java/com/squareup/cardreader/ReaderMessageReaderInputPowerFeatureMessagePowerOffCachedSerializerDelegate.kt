// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.PowerOff
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer for the PowerOff object through invoke, so a caller can hold this
 * function and build the serializer on demand.
 */
internal object ReaderMessageReaderInputPowerFeatureMessagePowerOffCachedSerializerDelegate :
        Function0<KSerializer<Any>> {
    /**
     * ObjectSerializer writes PowerOff as an empty structure under the given serial name. On read
     * it returns the same PowerOff instance rather than creating a new one.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage" +
                        ".PowerOff",
                PowerOff) as KSerializer<Any>
}
