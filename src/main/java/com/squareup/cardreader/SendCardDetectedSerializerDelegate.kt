// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the SendCardDetected singleton alone, typed as
 * KSerializer<Any>.
 */
internal object `SendCardDetectedSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name is shared with the EcrFeatureMessage sealed serializer's entry. The body
        // is empty, and decoding yields the same instance.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected", com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected)
    }
}
