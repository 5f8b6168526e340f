// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the EraseCoreDump singleton alone, typed as
 * KSerializer<Any>.
 */
internal object `EraseCoreDumpSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // This serializer writes no type tag and decodes to the one existing instance, under the
        // same serial name that the sealed CoreDumpFeatureMessage serializer uses.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump", com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage.EraseCoreDump)
    }
}
