// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the InitializeCoreDumpFeature singleton alone,
 * typed as KSerializer<Any>.
 */
internal object `InitializeCoreDumpFeatureSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name matches the entry in the sealed CoreDumpFeatureMessage serializer. The
        // output carries no type tag, and decoding returns the same object.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature)
    }
}
