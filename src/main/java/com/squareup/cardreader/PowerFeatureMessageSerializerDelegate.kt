/*
 * Builds the sealed serializer for power-feature messages, whose three subtypes are all
 * singletons. Each is paired with a library-internal ObjectSerializer, which the suppressions
 * allow, and the result is cast unchecked to KSerializer<Any?>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached sealed serializer for [PowerFeatureMessage]. */
internal object PowerFeatureMessageSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The subtype classes and their ObjectSerializers line up by index, so RequestPowerStatus is
     * index 1 in both arrays. Decoding its serial name returns that same singleton, and no fields
     * are written for any of the three.
     */
    override fun invoke(): KSerializer<Any?> = SealedClassSerializer<PowerFeatureMessage>(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage",
        PowerFeatureMessage::class, arrayOf(
            PowerFeatureMessage.InitializePowerFeature::class,
            PowerFeatureMessage.RequestPowerStatus::class,
            PowerFeatureMessage.PowerOff::class
        ), arrayOf(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature",
                PowerFeatureMessage.InitializePowerFeature
            ),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus",
                PowerFeatureMessage.RequestPowerStatus
            ),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.PowerOff",
                PowerFeatureMessage.PowerOff
            )
        )
    ) as KSerializer<Any?>
}
