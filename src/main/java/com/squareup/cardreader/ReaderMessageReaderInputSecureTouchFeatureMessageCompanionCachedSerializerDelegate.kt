// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage.InitializeSecureTouchFeature
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the sealed-class serializer for SecureTouchFeatureMessage, which registers just one
 * subclass, InitializeSecureTouchFeature.
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderMessageReaderInputSecureTouchFeatureMessageCompanionCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // Each array holds one entry, so InitializeSecureTouchFeature is the only subtype this
    // serializer can write or read. Any other runtime subclass fails with a
    // SerializationException. A new subclass needs its class and serializer added at the same
    // position in both arrays.
    override fun invoke(): KSerializer<Any> =
    SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput" +
            ".SecureTouchFeatureMessage",
            SecureTouchFeatureMessage::class, arrayOf(InitializeSecureTouchFeature::class),
            arrayOf(ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput" +
                    ".SecureTouchFeatureMessage.InitializeSecureTouchFeature",
                    InitializeSecureTouchFeature))) as
            KSerializer<Any>
}
