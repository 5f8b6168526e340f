/*
 * Builds the kotlinx.serialization polymorphic serializer for the sealed PeripheralAnalytics
 * hierarchy, exposed as a function object that returns a KSerializer when invoked. Each invocation
 * constructs a new SealedClassSerializer; nothing here stores the result.
 */
package com.squareup.cdx.analytics

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The opt-in is required because the SealedClassSerializer constructor is marked as internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object PeripheralAnalyticsCachedSerializerDelegate : () -> KSerializer<PeripheralAnalytics> {
  /**
   * The first argument becomes the descriptor's serial name. The subclass array and the serializer
   * array are matched by position, so both must list the same thirteen subtypes in the same order;
   * SealedClassSerializer rejects arrays of different lengths, and a subtype left out of both
   * cannot be encoded or decoded through this serializer.
   */
  override fun invoke(): KSerializer<PeripheralAnalytics> = SealedClassSerializer(
    "com.squareup.cdx.analytics.PeripheralAnalytics",
    PeripheralAnalytics::class, arrayOf(
      PeripheralAnalytics.BarcodeScannerAnalytics::class,
      PeripheralAnalytics.BarcodeScannerEs2Analytics::class,
      PeripheralAnalytics.ScaleAnalytics::class,
      PeripheralAnalytics.ScaleEs2Analytics::class,
      PeripheralAnalytics.CashDrawerAnalytics::class,
      PeripheralAnalytics.CashDrawerEs2Analytics::class,
      PeripheralAnalytics.PrintJobAnalytics::class,
      PeripheralAnalytics.PrintAttemptAnalytics::class,
      PeripheralAnalytics.PrintTimingDataAnalytics::class,
      PeripheralAnalytics.PrinterAnalytics::class,
      PeripheralAnalytics.PrinterStationAnalytics::class,
      PeripheralAnalytics.PrinterStationConfigurationAnalytics::class,
      PeripheralAnalytics.PrinterEs2Analytics::class
    ), arrayOf(
      PeripheralAnalytics.BarcodeScannerAnalytics.serializer(),
      PeripheralAnalytics.BarcodeScannerEs2Analytics.serializer(),
      PeripheralAnalytics.ScaleAnalytics.serializer(),
      PeripheralAnalytics.ScaleEs2Analytics.serializer(),
      PeripheralAnalytics.CashDrawerAnalytics.serializer(),
      PeripheralAnalytics.CashDrawerEs2Analytics.serializer(),
      PeripheralAnalytics.PrintJobAnalytics.serializer(),
      PeripheralAnalytics.PrintAttemptAnalytics.serializer(),
      PeripheralAnalytics.PrintTimingDataAnalytics.serializer(),
      PeripheralAnalytics.PrinterAnalytics.serializer(),
      PeripheralAnalytics.PrinterStationAnalytics.serializer(),
      PeripheralAnalytics.PrinterStationConfigurationAnalytics.serializer(),
      PeripheralAnalytics.PrinterEs2Analytics.serializer()
    ))
}
