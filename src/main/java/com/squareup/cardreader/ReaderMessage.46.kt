package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Subtypes are tagged by qualified class name, so moving or renaming one changes the encoded form.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PowerFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnPowerStatus(
        val percentage: Int,
        val current: Int,
        val voltage: Int,
        val temperature: Int,
        val isCritical: Boolean,
        val batteryMode: BatteryMode,
      ) : PowerFeatureOutput()

      @Serializable
      enum class BatteryMode {
        /**
         * Entries are encoded by name, so renaming one breaks decoding of messages already
         * encoded.
         */
        BATTERY_MODE_DISCHARGING,
        BATTERY_MODE_CHARGING,
        BATTERY_MODE_CHARGED,
        BATTERY_MODE_LOW_CRITICAL,
      }
    }

    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput()
  }
}
