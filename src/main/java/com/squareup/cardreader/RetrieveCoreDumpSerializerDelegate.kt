// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the RetrieveCoreDump singleton alone, typed as
 * KSerializer<Any>.
 */
internal object `RetrieveCoreDumpSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name matches the sealed CoreDumpFeatureMessage entry. The encoded form is an
        // empty structure, and decoding returns the same instance.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump)
    }
}
