// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new polymorphic serializer for the sealed EventLogFeatureMessage
 * hierarchy, typed as KSerializer<Any>. Its only registered subtype is the singleton
 * InitializeEventLogFeature.
 */
internal object `EventLogFeatureMessageSerializerDelegate` : () -> KSerializer<Any> {

    // Polymorphic serializer covering every EventLogFeatureMessage subtype.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // With one entry, the pairing by position between the class array and the serializer array
        // is trivial, but any new subtype must be added to both arrays at the same index. A value
        // of any other class fails when it is serialized, and the unchecked cast keeps the
        // compiler from noticing.
        return SealedClassSerializer<com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage>(
            "com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage",
            com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage::class, 
                arrayOf<KClass<out com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage>>(com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature::class), arrayOf(
                ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature))) as KSerializer<Any>
    }
}
