// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the InitializeEcrFeature singleton alone, typed as
 * KSerializer<Any>.
 */
internal object `InitializeEcrFeatureSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name matches the one registered in the sealed EcrFeatureMessage serializer.
        // The output has an empty body, and decoding yields the singleton.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature)
    }
}
