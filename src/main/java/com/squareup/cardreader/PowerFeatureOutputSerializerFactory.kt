/*
 * Builds the polymorphic serializer for PowerFeatureOutput, whose one registered subclass,
 * OnPowerStatus, uses its generated serializer.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.OnPowerStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object PowerFeatureOutputSerializerFactory : () -> KSerializer<PowerFeatureOutput> {

  override fun invoke(): KSerializer<PowerFeatureOutput> {
    // The subclass and serializer arrays pair by index, so adding a subclass means adding its
    // serializer at the same position.
    return SealedClassSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput",
        PowerFeatureOutput::class,
        arrayOf(
            OnPowerStatus::class,
        ),
        arrayOf(
            OnPowerStatus.serializer(),
        )
    )
  }

}
