/*
 * Builds the sealed serializer for firmware-update builder messages. Its one subtype is a
 * serializable class with a generated serializer, so this file needs no ObjectSerializer or
 * visibility suppression, only the opt-in and the unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalFirmwareUpdateBuilderMessage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the cached sealed serializer for [LocalFirmwareUpdateBuilderMessage]. */
internal object LocalFirmwareUpdateBuilderMessageSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The one-element arrays must stay the same length and in matching order; adding a subtype
     * without its serializer at the same index breaks encoding of that subtype.
     */
    override fun invoke(): KSerializer<Any?> =
        SealedClassSerializer<LocalFirmwareUpdateBuilderMessage>(
            "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalFirmwareUpdateBuilderMessage",
            LocalFirmwareUpdateBuilderMessage::class, arrayOf(
                LocalFirmwareUpdateBuilderMessage.RequestFirmwareUpdateAssets::class
            ), arrayOf(
                LocalFirmwareUpdateBuilderMessage.RequestFirmwareUpdateAssets.serializer()
            )
        ) as KSerializer<Any?>
}
