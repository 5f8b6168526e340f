// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the SendCardError singleton alone, typed as
 * KSerializer<Any>.
 */
internal object `SendCardErrorSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name matches the sealed EcrFeatureMessage entry. The output carries no type
        // tag, and decoding returns the singleton.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError)
    }
}
