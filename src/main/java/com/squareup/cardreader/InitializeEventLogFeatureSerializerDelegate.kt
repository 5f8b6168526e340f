// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns, on every call, a new serializer for the InitializeEventLogFeature singleton alone,
 * typed as KSerializer<Any>.
 */
internal object `InitializeEventLogFeatureSerializerDelegate` : () -> KSerializer<Any> {

    override fun invoke(): KSerializer<Any> {
        // The serial name is the same one the EventLogFeatureMessage sealed serializer registers.
        // No type tag is written, and decoding gives back the object.
        return ObjectSerializer<Any>("com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature", com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature)
    }
}
