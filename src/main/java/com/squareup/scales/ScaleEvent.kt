package com.squareup.scales

import com.squareup.scales.ScaleTracker.HardwareScale

/**
 * Events reported by a scale to [RealScaleTracker].
 */
sealed class ScaleEvent {
  /**
   * Announces a stable weight reading.
   */
  data class StableReadingEvent(
    val hardwareScale: HardwareScale?,
    val unitOfMeasurement: UnitOfMeasurement,
    val weight: Double,
    val numberOfDecimalPlaces: Int,
    val netOrGross: NetOrGross = NetOrGross.UNKNOWN
  ) : ScaleEvent()

  /**
   * Announces that the latest reading is not stable.
   */
  data class UnstableReadingEvent(
    val hardwareScale: HardwareScale?
  ) : ScaleEvent()

  /**
   * When the device can't send a reading, the [Status] enum contains the reason.
   */
  data class NoReadingEvent(
    val hardwareScale: HardwareScale? = null,
    val status: Status
  ) : ScaleEvent()
}
