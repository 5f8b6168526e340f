package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode

/** A reader's battery, as buckets the app shows. */
enum class BatteryLevel {
  FULL,
  HIGH,
  MID,
  LOW,
  CRITICAL,
  DEAD,
  CHARGING,
  UNKNOWN
}

/** Whether a reader has a battery, and its state when it has one. */
sealed class BatteryState {
  object HasNoBattery : BatteryState()

  data class HasBattery(
    val batteryMode: BatteryMode,
    val percentage: Int,
    val batteryLevel: BatteryLevel
  ) : BatteryState() {
    val batteryPercentage: Int get() = percentage
    val batteryStatus: BatteryMode get() = batteryMode
  }
}
