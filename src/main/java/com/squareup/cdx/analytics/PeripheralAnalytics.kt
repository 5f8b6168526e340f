/*
 * Defines the serializable records that the peripheral loggers fill in for barcode scanners,
 * scales, cash drawers and printers. Detailed kinds such as CashDrawerAnalytics and
 * PrintAttemptAnalytics feed ES1 events, which copy their fields. Each Es2 kind keeps only
 * connection type, maker and model, so it encodes to a short JSON string for an ES2 event's raw
 * data; ScaleEs2EventFactory does this from a ScaleAnalytics.
 */
package com.squareup.cdx.analytics

import kotlinx.serialization.Serializable

/**
 * What the peripheral loggers record about a barcode scanner, scale, cash drawer or printer and
 * its jobs. The Es2 kinds are the small sets of fields written as JSON into Es2 events.
 */
@Serializable
sealed class PeripheralAnalytics {
  /**
   * One scan: the scanner's identity and the barcode it read.
   */
  @Serializable
  data class BarcodeScannerAnalytics(
    val connectionType: String,
    val manufacturerName: String,
    val modelName: String,
    val deviceName: String,
    val productId: String,
    val vendorId: String,
    /** The modifier key in hexadecimal. */
    val modifier: String,
    val barcode: String
  ) : PeripheralAnalytics()

  @Serializable
  data class BarcodeScannerEs2Analytics(
    val connectionType: String,
    val manufacturerName: String,
    val modelName: String
  ) : PeripheralAnalytics()

  /**
   * modelName defaults to an empty string, so it can be left out when building a record and is
   * optional when decoding one.
   */
  @Serializable
  data class ScaleAnalytics(
    val inputDeviceId: String,
    val manufacturerName: String,
    val connectionType: String,
    val measurementUnit: String,
    val weightReading: String,
    val netOrGross: String,
    val noReadingDescription: String,
    val modelName: String = ""
  ) : PeripheralAnalytics() {
    /**
     * These three getters are read-only aliases of constructor fields; they have no backing field,
     * so they are not serialized.
     */
    val unitSelected: String get() = measurementUnit
    val weightRecorded: String get() = weightReading
    val description: String get() = noReadingDescription
  }

  @Serializable
  data class ScaleEs2Analytics(
    val connectionType: String,
    val hardwareManufacturer: String,
    val hardwareModel: String
  ) : PeripheralAnalytics()

  /**
   * Every field defaults to an empty string, so CashDrawerAnalytics() is a valid record when
   * nothing is known about the drawer.
   */
  @Serializable
  data class CashDrawerAnalytics(
    val connectionType: String = "",
    val manufacturerName: String = "",
    val modelName: String = ""
  ) : PeripheralAnalytics()

  @Serializable
  data class CashDrawerEs2Analytics(
    val connectionType: String,
    val hardwareManufacturer: String,
    val hardwareModel: String
  ) : PeripheralAnalytics()

  /**
   * printAttemptsCount counts the attempts, while latestPrintAttempt holds only the last one; it,
   * the timing and the hardware may be null.
   */
  @Serializable
  data class PrintJobAnalytics(
    val forTestPrint: Boolean,
    val printTargetId: String,
    val printTargetName: String,
    val jobUuid: String,
    val title: String,
    val sourceIdentifier: String,
    val printAttemptsCount: Int,
    val latestPrintAttempt: PrintAttemptAnalytics?,
    val printTimingData: PrintTimingDataAnalytics?,
    val hardwareInfo: PrinterAnalytics?,
    val printJobType: String
  ) : PeripheralAnalytics()

  /**
   * One attempt at printing a job; PrintAttemptEs1Event copies its timing and outcome into an ES1
   * event.
   */
  @Serializable
  data class PrintAttemptAnalytics(
    val hardwareInfo: PrinterAnalytics?,
    val printTimingData: PrintTimingDataAnalytics?,
    val errorMessage: String?,
    val vendorSpecificResult: String?,
    val portAcquisitionAttempts: Int,
    val portAcquisitionAccumulatedDurationMs: Long
  ) : PeripheralAnalytics()

  /** Durations of a print job's steps, in milliseconds; null where a step never happened. */
  @Serializable
  data class PrintTimingDataAnalytics(
    val enqueuedToConnectAttemptMs: Long?,
    val connectAttemptIntervalsMs: String?,
    val sentDataToFinishedMs: Long?,
    val totalFromEnqueuedToFinishedMs: Long?
  ) : PeripheralAnalytics()

  @Serializable
  data class PrinterAnalytics(
    val manufacturerName: String,
    val modelName: String,
    val connectionType: String,
    val supportsRasterMode: Boolean,
    val supportsTextMode: Boolean,
    val uniqueAttribute: String,
    val ipAddress: String,
    val id: String
  ) : PeripheralAnalytics()

  @Serializable
  data class PrinterStationAnalytics(
    val id: String,
    val name: String,
    val roles: String
  ) : PeripheralAnalytics()

  /** A printer station's name and, by job type name, whether it prints that kind of job. */
  @Serializable
  data class PrinterStationConfigurationAnalytics(
    val name: String,
    val jobTypes: Map<String, Boolean>
  ) : PeripheralAnalytics()

  @Serializable
  data class PrinterEs2Analytics(
    val connectionType: String,
    val hardwareManufacturer: String,
    val hardwareModel: String
  ) : PeripheralAnalytics()
}
