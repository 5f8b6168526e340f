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
 * Builds, on every call, a kotlinx.serialization serializer for the sealed CoreDumpFeatureMessage
 * hierarchy and returns it typed as KSerializer<Any>, so a caller can hold it without the concrete
 * type. The object keeps no state and caches nothing, so each invocation allocates a new
 * SealedClassSerializer. All five registered subtypes are singleton objects, and each is encoded
 * by an ObjectSerializer that writes an empty body and, when decoding, hands back the same
 * instance.
 */
internal object `CoreDumpFeatureMessageSerializerDelegate` : () -> KSerializer<Any> {

    // Polymorphic serializer covering every CoreDumpFeatureMessage subtype.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The subclass array and the serializer array are paired by position, so adding, removing
        // or reordering a subtype means changing both arrays in step. For example, TriggerCoreDump
        // is at index 1 in each array, so serializing it writes the tag
        // com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.TriggerCoreDump
        // with an empty body, and decoding that tag returns the singleton. A value whose class is
        // not listed fails only at runtime, because the unchecked cast to KSerializer<Any> keeps
        // the compiler from checking it.
        return SealedClassSerializer<com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage>(
            "com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage",
            com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage::class, 
                arrayOf<KClass<out com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage>>(com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature::class, com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.TriggerCoreDump::class, com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump::class, com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump::class, com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump::class), arrayOf(
                ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.TriggerCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.TriggerCoreDump), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump), ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump))) as KSerializer<Any>
    }
}
