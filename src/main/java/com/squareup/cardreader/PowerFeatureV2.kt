/*
 * Drives a reader's native power feature and reports battery state to POS. An
 * InitializePowerFeature message creates the native feature on the reader's session and keeps its
 * pointer. Later messages ask for a battery reading or power off through that pointer, and
 * resetIfInitialized tears it down. Readings arrive through onPowerStatus, which maps the native
 * battery mode to the app's and sends an OnPowerStatus output.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.PowerOff
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.OnPowerStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrsBatteryMode
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_power_t

/**
 * Routes PowerFeatureMessage to the native power feature and forwards the battery reports to POS.
 */
internal class PowerFeatureV2(
  private val posSender: SendsToPos<PowerFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val powerFeatureNative: PowerFeatureNativeInterface,
) : PowerFeature,
  CanReset,
  ReaderMessageHandler<PowerFeatureMessage, Unit, ReaderOutput> {

  /**
   * Only InitializePowerFeature sets this, so RequestPowerStatus or PowerOff sent before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_power_t

  override fun handleMessage(
    message: PowerFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is InitializePowerFeature ->
        featurePointer = powerFeatureNative.power_initialize(cardreaderProvider.cardreaderPointer(), this)
      is RequestPowerStatus -> powerFeatureNative.cr_power_get_battery_voltage(featurePointer)
      is PowerOff -> powerFeatureNative.cr_power_off(featurePointer)
    }
    // Every message is answered with a Success that echoes it, whatever the native call did;
    // battery values reach POS only through onPowerStatus.
    return Success(message)
  }

  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      powerFeatureNative.cr_power_term(featurePointer)
      powerFeatureNative.cr_power_free(featurePointer)
    }
  }

  override fun onPowerStatus(
    percentage: Int,
    current: Int,
    voltage: Int,
    temperature: Int,
    critical: Boolean,
    crsBatteryMode: Int
  ) {
    // The when has no else branch, so CrsBatteryMode has exactly these four constants, each mapped
    // to the BatteryMode of the same name.
    val batteryMode = when (CrsBatteryMode.swigToEnum(crsBatteryMode)) {
      CrsBatteryMode.CRS_BATTERY_MODE_DISCHARGING -> BatteryMode.BATTERY_MODE_DISCHARGING
      CrsBatteryMode.CRS_BATTERY_MODE_CHARGING -> BatteryMode.BATTERY_MODE_CHARGING
      CrsBatteryMode.CRS_BATTERY_MODE_CHARGED -> BatteryMode.BATTERY_MODE_CHARGED
      CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL -> BatteryMode.BATTERY_MODE_LOW_CRITICAL
    }
    posSender.sendResponseToPos(
      OnPowerStatus(percentage, current, voltage, temperature, critical, batteryMode)
    )
  }
}
