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
 * Builds, each time it is invoked, a polymorphic serializer for the sealed EcrFeatureMessage
 * hierarchy and returns it typed as KSerializer<Any>. Seven subtypes are registered. Five are
 * singleton objects encoded by ObjectSerializer. The other two, SendPublicRsaKey and
 * SendResponseApdu, are encoded by the serializer() that each of those classes provides. Nothing
 * is cached, so every call builds a new serializer.
 */
internal object `EcrFeatureMessageSerializerDelegate` : () -> KSerializer<Any> {

    // Polymorphic serializer covering every EcrFeatureMessage subtype.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // Entries in the two arrays match by position. SendPublicRsaKey is at index 1 in the class
        // array, and its serializer() is at index 1 in the serializer array; SendResponseApdu is
        // last in both arrays. If a new subtype is put into one array but not the other, or at a
        // different position, classes and serializers no longer line up. Serializing a value of an
        // unlisted class fails at runtime, and the unchecked cast to KSerializer<Any> hides this
        // from the compiler.
        return SealedClassSerializer<com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage>(
            "com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage",
            com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage::class, 
                arrayOf<KClass<out com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage>>(com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved::class, com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu::class), arrayOf(
                ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature), ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey.serializer(), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved), ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu.serializer())) as KSerializer<Any>
    }
}
