/*
 * Connects a card reader's native system feature to the POS side. handleMessage turns each
 * SystemFeatureMessage into a call on systemFeatureNative through featurePointer. Only
 * InitializeSystemFeature assigns featurePointer, so that message has to come first. Native
 * results are returned from handleMessage or pushed to posSender. The on* overrides wrap each
 * serial number, firmware version, charge cycle count or reader error and send it to posSender.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.SetFeatureFlags
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ChargeCycleCountReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FirmwareVersionReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.SystemFeatureSuccess
import com.squareup.cardreader.lcr.CrSystemResult
import com.squareup.cardreader.lcr.CrsReaderError
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import timber.log.Timber

internal class SystemFeatureV2(
  private val posSender: SendsToPos<SystemFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val systemFeatureNative: SystemFeatureNativeInterface,
) : SystemFeature,
  CanReset,
  ReaderMessageHandler<SystemFeatureMessage, Unit, SystemFeatureOutput> {

  /**
   * Reading this before InitializeSystemFeature has been handled throws
   * UninitializedPropertyAccessException, which would hit SetFeatureFlags and RequestSystemInfo.
   */
  internal lateinit var featurePointer: SWIGTYPE_p_cr_system_t

  /**
   * Lets callers check for the handle without touching featurePointer and risking that exception.
   */
  internal val isFeaturePointerInitialized: Boolean
    get() = ::featurePointer.isInitialized

  override fun handleMessage(
    message: SystemFeatureMessage,
    context: Unit,
  ): SystemFeatureOutput {
    return when (message) {
      is InitializeSystemFeature -> initialize()
      is SetFeatureFlags -> setReaderFeatureFlags(message.featureFlags)
      is RequestSystemInfo -> {
        // The native result is not checked, so SystemFeatureSuccess is returned whatever it does;
        // reported values reach the POS through the on* overrides.
        systemFeatureNative.cr_system_read_system_info(featurePointer)
        SystemFeatureSuccess
      }
    }
  }

  private fun initialize(): SystemFeatureOutput {
    // This instance is passed along with the cardreader pointer, so the native side has its on*
    // overrides to call.
    featurePointer = systemFeatureNative.system_initialize(cardreaderProvider.cardreaderPointer(), this)
    return FeatureFlagsSuccess
  }

  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      systemFeatureNative.cr_system_term(featurePointer)
      systemFeatureNative.cr_system_free(featurePointer)
    }
  }

  private fun setReaderFeatureFlags(flags: List<ReaderFeatureFlag>): SystemFeatureOutput {
    // Each flag goes over as its name plus 1 or 0; for example [beta=true, legacy=false] gives two
    // native calls with 1 and 0. A rejected flag is only logged, and the loop carries on with the
    // rest.
    flags.forEach { flag ->
      val result = systemFeatureNative.system_set_reader_feature_flag(
        featurePointer,
        flag.name,
        if (flag.value) 1 else 0,
      )
      if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
        Timber.tag("SystemFeatureV2").w("Feature flag failed: %s (%s)", flag.name, result)
      }
    }
    // The overall outcome rests only on this call, so flags rejected above still end in
    // FeatureFlagsSuccess if marking succeeds.
    val result = systemFeatureNative.cr_system_mark_feature_flags_ready_to_send(featurePointer)
    // Either outcome is both sent to posSender and returned from handleMessage.
    return if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
      FeatureFlagsFailed(result).also {
        posSender.sendResponseToPos(it)
      }
    } else {
      FeatureFlagsSuccess.also {
        posSender.sendResponseToPos(it)
      }
    }
  }

  override fun onHardwareSerialNumberReceived(hardwareSerialNumber: String) {
    posSender.sendResponseToPos(HardwareSerialNumberReceived(hardwareSerialNumber))
  }

  override fun onFirmwareVersionReceived(firmwareVersion: String) {
    Timber.tag("SystemFeatureV2").d("Firmware version: %s", firmwareVersion)
    posSender.sendResponseToPos(FirmwareVersionReceived(firmwareVersion))
  }

  override fun onChargeCycleCountReceived(chargeCycleCount: Int) {
    posSender.sendResponseToPos(ChargeCycleCountReceived(chargeCycleCount))
  }

  override fun onReaderErrorReceived(readerErrorInt: Int) {
    try {
      // The raw int is mapped to the native enum, then through toPosEnum to the POS-side value.
      val readerError = CrsReaderError.swigToEnum(readerErrorInt)
      posSender.sendResponseToPos(ReaderErrorReceived(readerError.toPosEnum()))
    } catch (e: IllegalArgumentException) {
      // Codes without a matching enum value are only logged.
      Timber.tag("SystemFeatureV2").w("Unknown reader error: $readerErrorInt")
    }
  }

  override fun onCapabilitiesReceived(
    capabilitiesSupported: Boolean,
    capabilityBytes: ByteArray,
  ) {
    // Capabilities are not used.
  }
}
