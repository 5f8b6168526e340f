/*
 * Maps a reader's battery mode and percentage to the app's battery bucket. Charging, charged and
 * critical modes map directly; only a discharging reader is bucketed by percentage on the legacy
 * scales.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.BatteryLevel as LegacyBatteryLevel

/** The battery bucket a reader's power status shows as, on the same scales as the legacy readers. */
internal object BatteryUtil {
  fun batteryLevel(
    readerType: CardreaderType,
    batteryMode: BatteryMode,
    percentage: Int
  ): BatteryLevel = when (batteryMode) {
    BatteryMode.BATTERY_MODE_CHARGING -> BatteryLevel.CHARGING
    BatteryMode.BATTERY_MODE_CHARGED -> BatteryLevel.FULL
    BatteryMode.BATTERY_MODE_LOW_CRITICAL -> BatteryLevel.CRITICAL
    BatteryMode.BATTERY_MODE_DISCHARGING -> {
      val legacy = when (readerType) {
        // The R12 family uses its own percentage scale; every other type uses the general one.
        CardreaderType.R12, CardreaderType.R12C, CardreaderType.R12D ->
          LegacyBatteryLevel.forR12Percentage(percentage)
        else -> LegacyBatteryLevel.forPercentage(percentage)
      }
      // This relies on each legacy constant name existing in BatteryLevel. valueOf throws
      // IllegalArgumentException for a name BatteryLevel lacks.
      BatteryLevel.valueOf(legacy.name)
    }
  }
}
