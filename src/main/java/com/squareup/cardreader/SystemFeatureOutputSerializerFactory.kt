/*
 * Builds the polymorphic serializer for SystemFeatureOutput, pairing each of its seven subclasses
 * with a serializer by array position. SystemFeatureSuccess and FeatureFlagsSuccess are singletons
 * served by their own ObjectSerializer factories and cast from Any. The other five use generated
 * serializer() functions. Encoding writes the chosen subclass's serial name, and decoding reads it
 * back to pick the matching serializer.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ChargeCycleCountReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FirmwareVersionReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.SystemFeatureSuccess
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object SystemFeatureOutputSerializerFactory : () -> KSerializer<SystemFeatureOutput> {

  /**
   * Only the two factory entries need the unchecked cast, and it is not verified when made.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<SystemFeatureOutput> {
    // Index 1 pairs FeatureFlagsSuccess with FeatureFlagsSuccessSerializerFactory, so inserting a
    // class means inserting its serializer at the same index in the second array.
    return SealedClassSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput",
        SystemFeatureOutput::class,
        arrayOf(
            SystemFeatureSuccess::class,
            FeatureFlagsSuccess::class,
            FeatureFlagsFailed::class,
            FirmwareVersionReceived::class,
            HardwareSerialNumberReceived::class,
            ReaderErrorReceived::class,
            ChargeCycleCountReceived::class,
        ),
        arrayOf(
            SystemFeatureSuccessSerializerFactory() as KSerializer<SystemFeatureSuccess>,
            FeatureFlagsSuccessSerializerFactory() as KSerializer<FeatureFlagsSuccess>,
            FeatureFlagsFailed.serializer(),
            FirmwareVersionReceived.serializer(),
            HardwareSerialNumberReceived.serializer(),
            ReaderErrorReceived.serializer(),
            ChargeCycleCountReceived.serializer(),
        )
    )
  }

}
