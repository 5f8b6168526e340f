/*
 * Gives the singleton reader-restart lifecycle message its serializer through the internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [Lifecycle.SpeRestarted]. */
internal object SpeRestartedSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * Each call builds a fresh serializer that writes no fields and decodes to this one instance.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.SpeRestarted",
        Lifecycle.SpeRestarted
    ) as KSerializer<Any?>
}
