// Stand-in for the card reader and its native library (libcardreader), which can't be had: a plain
// reader device that the app's own reader code talks to through the lcr *NativeInterface
// interfaces. It opens a session and is ready when plugged in, reports its firmware, serial number,
// battery and tamper state through the feature callbacks, keeps the feature flags the app sets,
// runs the native side of the timer API, takes firmware assets (holding one half taken while a test
// asks), takes the PIN on the phone's screen (secure touch), reads the chip card a test inserts or
// taps for a payment (its data in the clear: the reader's encryption is not stood in; a card with a
// PIN checks the digits the app sends; the card is approved or declined by the issuer's response
// code in the server's answer, or declines offline itself) and opens its secure session with the
// server (a plain one, with no cryptography: the reader sends its serial number, the server's
// answer names the session or refuses it).
package com.squareup.cardreader.lcr

import com.squareup.Card
import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.CardReaderFeature
import com.squareup.cardreader.FirmwareUpdateFeature
import com.squareup.cardreader.PowerFeature
import com.squareup.cardreader.SecureSessionFeature
import com.squareup.cardreader.SecureTouchFeature
import com.squareup.cardreader.SystemFeature
import com.squareup.cardreader.TamperFeature
import com.squareup.cardreader.TimerApi

class StandInCardReader @JvmOverloads constructor(
  /** What the reader reports about itself. */
  var firmwareVersion: String = "4.0.0",
  var hardwareSerialNumber: String = "000000000000001",
  var chargeCycleCount: Int = 0,
  var capabilities: List<CrsCapability> = emptyList(),
  var readerType: CrCardreaderType = CrCardreaderType.CR_CARDREADER_READER_TYPE_R12,
) : CardreaderNativeInterface,
  SystemFeatureNativeInterface,
  TamperFeatureNativeInterface,
  PowerFeatureNativeInterface,
  TimerNativeInterface,
  FirmwareUpdateFeatureNativeInterface,
  SecureTouchFeatureNativeInterface,
  SecureSessionFeatureNativeInterface,
  PaymentFeatureNativeInterface {

  companion object {
    const val READY_DELAY_MS = 100
  }

  /** The battery as the reader measures it. */
  class Battery(
    @JvmField var percentage: Int = 100,
    @JvmField var milliamps: Int = 0,
    @JvmField var millivolts: Int = 4200,
    @JvmField var celsius: Int = 25,
    @JvmField var mode: CrsBatteryMode = CrsBatteryMode.CRS_BATTERY_MODE_CHARGED,
  ) {
    val isCritical: Boolean get() = mode == CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL
  }

  val battery = Battery()

  /** The comms protocol versions the reader speaks. */
  var transportProtocolVersion: Int = 0
  var appProtocolVersion: Int = 0
  var endpointProtocolVersion: Int = 0

  var tamperStatus: CrTamperStatus = CrTamperStatus.CR_TAMPER_STATUS_NORMAL
  var tamperData: ByteArray = ByteArray(0)

  /** True while the reader is plugged in (or connected) and its session is open. */
  var isPluggedIn: Boolean = false
    private set

  /** False once the app powered the reader off. */
  var isPoweredOn: Boolean = true
    private set

  /** The feature flags the reader took, by name, once the app marked them ready to send. */
  val featureFlags: Map<String, Short> get() = appliedFlags

  var hardwarePlatformFeature: CrsHardwarePlatformFeature? = null
    private set

  private var nextAddress = 1L
  private var session: SWIGTYPE_p_cr_cardreader_t? = null
  private var sessionCallback: Any? = null
  private val features = HashMap<Long, Any>()
  private val pendingFlags = LinkedHashMap<String, Short>()
  private val appliedFlags = LinkedHashMap<String, Short>()
  private var timerApi: TimerApi? = null
  private val nativeTimers = HashMap<Long, () -> Unit>()

  /** The reader's own timer callbacks (the method pointer passed to the app's TimerApi). */
  private val timerMethods = HashMap<Long, () -> Unit>()

  // --- The cardreader session.

  override fun cardreader_initialize(
    `in`: SWIGTYPE_p_cr_comms_backend_api_t?,
    timer_api: SWIGTYPE_p_crs_timer_api_t?,
    cardReaderCallback: Any?,
  ): SWIGTYPE_p_cr_cardreader_t = openSession(cardReaderCallback)

  override fun cardreader_initialize_rpc(
    timer_api: SWIGTYPE_p_crs_timer_api_t?,
    cardReaderCallback: Any?,
  ): SWIGTYPE_p_cr_cardreader_t = openSession(cardReaderCallback)

  override fun process_rpc_callback() = Unit

  override fun cardreader_initialize_ecr(
    timer_api: SWIGTYPE_p_crs_timer_api_t?,
    cardReaderCallback: Any?,
    apiPort: Int,
    applicationName: String?,
    isDebugEnabledViaApp: Boolean,
  ): SWIGTYPE_p_cr_cardreader_t = openSession(cardReaderCallback)

  override fun cardreader_initialize_ecr_with_tms(
    timer_api: SWIGTYPE_p_crs_timer_api_t?,
    cardReaderCallback: Any?,
    serialNumber: String?,
    applicationId: String?,
    tmsCookie: ByteArray?,
  ): SWIGTYPE_p_cr_cardreader_t = openSession(cardReaderCallback)

  override fun process_ecr_callback() = Unit

  /**
   * Once plugged in, the reader takes [READY_DELAY_MS] (on the app's timer) to report its comms
   * versions and that it is ready.
   */
  override fun cr_cardreader_notify_reader_plugged(`in`: SWIGTYPE_p_cr_cardreader_t?): CrCardreaderResult =
    checkSession(`in`) {
      isPluggedIn = true
      if (timerApi != null) startReaderTimer(READY_DELAY_MS) { reportReady() } else reportReady()
    }

  private fun reportReady() {
    val callback = sessionCallback as? CardReaderFeature ?: return
    if (!isPluggedIn) return
    callback.onCommsVersionAcquired(
      CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_OK.swigValue(),
      transportProtocolVersion, appProtocolVersion, endpointProtocolVersion,
    )
    callback.onReaderReady(readerType.swigValue())
  }

  override fun cr_cardreader_notify_reader_unplugged(`in`: SWIGTYPE_p_cr_cardreader_t?): CrCardreaderResult =
    checkSession(`in`) { isPluggedIn = false }

  override fun cr_cardreader_term(`in`: SWIGTYPE_p_cr_cardreader_t?): CrCardreaderResult =
    checkSession(`in`) { isPluggedIn = false }

  override fun cr_cardreader_free(`in`: SWIGTYPE_p_cr_cardreader_t?): CrCardreaderResult =
    checkSession(`in`) {
      session = null
      sessionCallback = null
      features.clear()
    }

  private fun openSession(callback: Any?): SWIGTYPE_p_cr_cardreader_t {
    check(session == null) { "The reader already has an open session." }
    sessionCallback = callback
    return SWIGTYPE_p_cr_cardreader_t(nextAddress++, false).also { session = it }
  }

  /** A handle names the session by its address, as the native library's pointers do. */
  private fun isSession(handle: SWIGTYPE_p_cr_cardreader_t?): Boolean =
    handle != null && session != null &&
      SWIGTYPE_p_cr_cardreader_t.getCPtr(handle) == SWIGTYPE_p_cr_cardreader_t.getCPtr(session)

  private inline fun checkSession(
    handle: SWIGTYPE_p_cr_cardreader_t?,
    block: () -> Unit,
  ): CrCardreaderResult {
    // The native result type names no failure, so a wrong handle is a programming error here.
    check(isSession(handle)) { "Not the reader's open session." }
    block()
    return CrCardreaderResult.CR_CARDREADER_RESULT_SUCCESS
  }

  private fun openFeature(cardreader: SWIGTYPE_p_cr_cardreader_t?, callback: Any?): Long {
    require(isSession(cardreader)) { "No open reader session." }
    requireNotNull(callback) { "A feature needs its callback object." }
    val address = nextAddress++
    features[address] = callback
    return address
  }

  private inline fun <reified T> callback(address: Long): T? = features[address] as? T

  // --- System feature.

  override fun system_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    systemFeature: Any?,
  ): SWIGTYPE_p_cr_system_t = SWIGTYPE_p_cr_system_t(openFeature(cardreader, systemFeature), false)

  override fun cr_system_term(system: SWIGTYPE_p_cr_system_t?): CrSystemResult = systemResult(system) {}

  override fun cr_system_free(system: SWIGTYPE_p_cr_system_t?): CrSystemResult =
    systemResult(system) { features.remove(SWIGTYPE_p_cr_system_t.getCPtr(system)) }

  override fun cr_system_read_system_info(system: SWIGTYPE_p_cr_system_t?): CrSystemResult =
    systemResult(system) { feature ->
      feature.onFirmwareVersionReceived(firmwareVersion)
      feature.onHardwareSerialNumberReceived(hardwareSerialNumber)
      feature.onChargeCycleCountReceived(chargeCycleCount)
      feature.onCapabilitiesReceived(
        capabilities.isNotEmpty(),
        ByteArray(capabilities.size) { capabilities[it].swigValue().toByte() },
      )
    }

  override fun system_set_reader_feature_flag(
    system: SWIGTYPE_p_cr_system_t?,
    name: String?,
    value: Short,
  ): CrSystemResult = systemResult(system) { pendingFlags[requireNotNull(name)] = value }

  override fun cr_system_mark_feature_flags_ready_to_send(system: SWIGTYPE_p_cr_system_t?): CrSystemResult =
    systemResult(system) {
      appliedFlags.clear()
      appliedFlags.putAll(pendingFlags)
      pendingFlags.clear()
    }

  override fun cr_system_set_hardware_platform_feature(
    system: SWIGTYPE_p_cr_system_t?,
    feature: CrsHardwarePlatformFeature?,
  ): CrSystemResult = systemResult(system) { hardwarePlatformFeature = feature }

  /** Sends an error report from the reader, as a reader does on its own. */
  fun reportReaderError(error: CrsReaderError) {
    features.values.filterIsInstance<SystemFeature>().forEach { it.onReaderErrorReceived(error.swigValue()) }
  }

  private inline fun systemResult(
    system: SWIGTYPE_p_cr_system_t?,
    block: (SystemFeature) -> Unit,
  ): CrSystemResult {
    // The native result type names no failure, so misuse is a programming error here.
    val feature = checkNotNull(callback<SystemFeature>(SWIGTYPE_p_cr_system_t.getCPtr(system))) {
      "The system feature is not initialized."
    }
    check(isPoweredOn) { "The reader is powered off." }
    block(feature)
    return CrSystemResult.CR_SYSTEM_RESULT_SUCCESS
  }

  // --- Tamper feature.

  override fun tamper_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    tamperFeature: Any?,
  ): SWIGTYPE_p_cr_tamper_t = SWIGTYPE_p_cr_tamper_t(openFeature(cardreader, tamperFeature), false)

  override fun cr_tamper_term(tamper: SWIGTYPE_p_cr_tamper_t?): CrTamperResult = tamperResult(tamper) {}

  override fun cr_tamper_free(tamper: SWIGTYPE_p_cr_tamper_t?): CrTamperResult =
    tamperResult(tamper) { features.remove(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)) }

  override fun cr_tamper_get_tamper_status(tamper: SWIGTYPE_p_cr_tamper_t?): CrTamperResult =
    tamperResult(tamper) { it.onTamperStatus(tamperStatus.swigValue()) }

  override fun cr_tamper_get_tamper_data(tamper: SWIGTYPE_p_cr_tamper_t?): CrTamperResult =
    tamperResult(tamper) { it.onTamperData(tamperData.copyOf()) }

  override fun cr_tamper_reset_tag(tamper: SWIGTYPE_p_cr_tamper_t?): CrTamperResult =
    tamperResult(tamper) {
      if (tamperStatus == CrTamperStatus.CR_TAMPER_STATUS_FLAGGED) {
        tamperStatus = CrTamperStatus.CR_TAMPER_STATUS_NORMAL
      }
    }

  private inline fun tamperResult(
    tamper: SWIGTYPE_p_cr_tamper_t?,
    block: (TamperFeature) -> Unit,
  ): CrTamperResult {
    val feature = callback<TamperFeature>(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper))
      ?: return CrTamperResult.CR_TAMPER_RESULT_NOT_INITIALIZED
    if (!isPoweredOn) return CrTamperResult.CR_TAMPER_RESULT_SESSION_ERROR
    block(feature)
    return CrTamperResult.CR_TAMPER_RESULT_SUCCESS
  }

  // --- Power feature.

  override fun power_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    powerFeature: Any?,
  ): SWIGTYPE_p_cr_power_t = SWIGTYPE_p_cr_power_t(openFeature(cardreader, powerFeature), false)

  override fun cr_power_term(power: SWIGTYPE_p_cr_power_t?): CrPowerResult = powerResult(power) {}

  override fun cr_power_free(power: SWIGTYPE_p_cr_power_t?): CrPowerResult =
    powerResult(power) { features.remove(SWIGTYPE_p_cr_power_t.getCPtr(power)) }

  override fun cr_power_get_battery_voltage(power: SWIGTYPE_p_cr_power_t?): CrPowerResult =
    powerResult(power) {
      it.onPowerStatus(
        battery.percentage, battery.milliamps, battery.millivolts, battery.celsius,
        battery.isCritical, battery.mode.swigValue(),
      )
    }

  override fun cr_power_off(power: SWIGTYPE_p_cr_power_t?): CrPowerResult =
    powerResult(power) {
      isPoweredOn = false
      isPluggedIn = false
    }

  private inline fun powerResult(
    power: SWIGTYPE_p_cr_power_t?,
    block: (PowerFeature) -> Unit,
  ): CrPowerResult {
    val feature = callback<PowerFeature>(SWIGTYPE_p_cr_power_t.getCPtr(power))
      ?: return CrPowerResult.CR_POWER_RESULT_NOT_INITIALIZED
    if (!isPoweredOn) return CrPowerResult.CR_POWER_RESULT_SESSION_ERROR
    block(feature)
    return CrPowerResult.CR_POWER_RESULT_SUCCESS
  }

  // --- Firmware update feature.

  /** The manifest the reader sends when asked; it lists the firmware it runs. */
  var firmwareManifest: ByteArray = ByteArray(0)

  /** Whether the reader refuses payments until it is updated. */
  var requiresFirmwareUpdate: Boolean = false

  /** The headers of the assets the reader took, in order. */
  val installedAssetHeaders: List<ByteArray> get() = installedHeaders

  /** The version the reader runs after taking the next asset; null keeps the current one. */
  var versionAfterUpdate: String? = null

  /** Whether the reader holds the next asset half taken, until [finishFirmwareUpdate]. */
  var holdsFirmwareUpdate: Boolean = false

  private val installedHeaders = ArrayList<ByteArray>()
  private var sendingPaused = false
  private var heldAsset: (() -> Unit)? = null

  /** The reader takes the rest of the asset it holds. */
  fun finishFirmwareUpdate() {
    val held = checkNotNull(heldAsset) { "The reader holds no asset." }
    heldAsset = null
    held()
  }

  override fun firmware_update_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    firmwareUpdateFeature: Any?,
  ): SWIGTYPE_p_cr_firmware_update_feature_t =
    SWIGTYPE_p_cr_firmware_update_feature_t(openFeature(cardreader, firmwareUpdateFeature), false)

  override fun cr_firmware_update_feature_term(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
  ): CrFirmwareFeatureResult = firmwareResult(feature) {}

  override fun cr_firmware_update_feature_free(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
  ): CrFirmwareFeatureResult =
    firmwareResult(feature) { features.remove(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)) }

  override fun cr_firmware_update_feature_get_manifest(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
  ): CrFirmwareFeatureResult = firmwareResult(feature) {
    it.receivedManifest(
      firmwareManifest.copyOf(), requiresFirmwareUpdate,
      CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS.swigValue(),
    )
  }

  /**
   * Takes one asset: reports progress in quarters, then completion (a reader that holds the update
   * stops at half way, until [finishFirmwareUpdate]). An asset without a header or an image fails
   * as a bad header or a bad image, as a reader rejects one.
   */
  override fun firmware_send_data(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
    header: ByteArray?,
    encryptedData: ByteArray?,
    blockIndexTable: ByteArray?,
  ): CrFirmwareFeatureResult {
    if (header == null || header.isEmpty()) {
      return CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE_HEADER
    }
    if (encryptedData == null || encryptedData.isEmpty()) {
      return CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE
    }
    return firmwareResult(feature) {
      sendingPaused = false
      if (holdsFirmwareUpdate) {
        takeAsset(it, header, 1..2)
        heldAsset = { takeAsset(it, header, 3..4) }
      } else {
        takeAsset(it, header, 1..4)
      }
    }
  }

  /** Reports the asset's progress in [quarters]; once its last quarter is in, the update is complete. */
  private fun takeAsset(callback: FirmwareUpdateFeature, header: ByteArray, quarters: IntRange) {
    for (quarter in quarters) {
      if (sendingPaused) return
      callback.updateProgress(quarter * 25)
    }
    if (quarters.last < 4) return
    installedHeaders += header.copyOf()
    versionAfterUpdate?.let { version ->
      firmwareVersion = version
      versionAfterUpdate = null
    }
    requiresFirmwareUpdate = false
    callback.updateComplete(CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS.swigValue())
  }

  override fun cr_firmware_update_feature_stop_sending_data(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
  ): CrFirmwareFeatureResult = firmwareResult(feature) { sendingPaused = true }

  private inline fun firmwareResult(
    feature: SWIGTYPE_p_cr_firmware_update_feature_t?,
    block: (FirmwareUpdateFeature) -> Unit,
  ): CrFirmwareFeatureResult {
    val callback = callback<FirmwareUpdateFeature>(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature))
      ?: return CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_NOT_INITIALIZED
    block(callback)
    return CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
  }

  // --- Timer API: the reader asks the app to run its timers.

  override fun initialize_timer_api(timerApi: Any?): SWIGTYPE_p_crs_timer_api_t {
    this.timerApi = timerApi as TimerApi
    return SWIGTYPE_p_crs_timer_api_t(nextAddress++, false)
  }

  /**
   * Asks the app's TimerApi to run [action] after [delayInMillis]; returns the app's timer id.
   */
  fun startReaderTimer(delayInMillis: Int, action: () -> Unit): Long {
    val api = checkNotNull(timerApi) { "The app has not registered its timer API." }
    val method = nextAddress++
    timerMethods[method] = action
    val timerId = api.startTimer(delayInMillis, method, 0L)
    nativeTimers[timerId] = action
    return timerId
  }

  override fun on_timer_expired(methodPtr: Long, contextPtr: Long, timerId: Long) {
    nativeTimers.remove(timerId)
    timerMethods.remove(methodPtr)?.invoke()
  }

  // --- Secure touch feature: the reader takes the PIN on the phone's screen.

  /** The card whose PIN the reader asks for when secure touch starts. */
  var pinCard: CardInfo? = null

  /** Whether the buyer may skip the PIN. */
  var pinBypassAllowed: Boolean = false

  /** The PIN pad layout the app last sent, or null before one is sent. */
  var pinPadConfigType: CrsStmPinPadConfigType? = null
    private set

  /** The buttons the app placed, by button id. */
  val pinPadButtons: Map<Int, CrsStmPinPadButtonInfo> get() = buttons

  /** True while the reader owns the touch screen. */
  var ownsTouchScreen: Boolean = false
    private set

  private val buttons = LinkedHashMap<Int, CrsStmPinPadButtonInfo>()
  private var pinTry = CrSecureTouchPinTry.CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST

  override fun secure_touch_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    secureTouchFeature: Any?,
  ): SWIGTYPE_p_cr_secure_touch_mode_feature_t =
    SWIGTYPE_p_cr_secure_touch_mode_feature_t(openFeature(cardreader, secureTouchFeature), false)

  override fun cr_secure_touch_mode_feature_term(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
  ): CrSecureTouchResult = secureTouchResult(secureTouch) {}

  override fun cr_secure_touch_mode_feature_free(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
  ): CrSecureTouchResult =
    secureTouchResult(secureTouch) {
      features.remove(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch))
    }

  /** The app starts PIN entry: the reader asks for the touch screen. */
  override fun cr_secure_touch_mode_feature_start_secure_touch(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
  ): CrSecureTouchResult =
    secureTouchResult(secureTouch) {
      pinTry = CrSecureTouchPinTry.CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST
      it.disableSquidTouchDriver()
    }

  /** The app handed the touch screen over: the reader asks for the PIN. */
  override fun cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    result: CrsStmDisableSquidTouchDriverResult?,
  ): CrSecureTouchResult =
    secureTouchResult(secureTouch) {
      val succeeded = result?.error_code?.toInt() ==
        CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS.swigValue()
      if (succeeded) {
        ownsTouchScreen = true
        it.showSecureTouchPinPad(pinCard, pinTry.swigValue(), pinBypassAllowed)
      }
    }

  override fun cr_secure_touch_mode_pin_pad_is_hidden(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    result: CrsStmHidePinPadResult?,
  ): CrSecureTouchResult =
    secureTouchResult(secureTouch) {
      ownsTouchScreen = false
      it.enableSquidTouchDriver()
    }

  override fun cr_secure_touch_mode_feature_set_screen_configs(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    screenConfig: CrsStmScreenConfigType?,
  ): CrSecureTouchResult = secureTouchResult(secureTouch) {}

  override fun cr_secure_touch_mode_feature_regular_set_button_location(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    buttonInfo: CrsStmPinPadButtonInfo?,
  ): CrSecureTouchResult =
    secureTouchResult(secureTouch) { if (buttonInfo != null) buttons[buttonInfo.button_id] = buttonInfo }

  override fun cr_secure_touch_mode_feature_set_accessibility_configs(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    config: CrsStmAccessibilityPinPadConfig?,
  ): CrSecureTouchResult = secureTouchResult(secureTouch) {}

  override fun cr_secure_touch_mode_feature_sent_pinpad_configs(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    configType: CrsStmPinPadConfigType?,
    activatePinBypass: Boolean,
  ): CrSecureTouchResult = secureTouchResult(secureTouch) { pinPadConfigType = configType }

  /** The buyer touches the PIN pad: the reader reports [event] to the app. */
  fun touchPinPad(event: CrsStmPinPadEventId) {
    val feature = features.values.filterIsInstance<SecureTouchFeature>().single()
    check(ownsTouchScreen) { "The reader does not own the touch screen." }
    feature.onSecureTouchPinPadEvent(event.swigValue())
  }

  /** The reader is done with the PIN: it hides the PIN pad. */
  fun finishPinEntry() {
    val feature = features.values.filterIsInstance<SecureTouchFeature>().single()
    feature.hideSecureTouchPinPad()
  }

  private inline fun secureTouchResult(
    secureTouch: SWIGTYPE_p_cr_secure_touch_mode_feature_t?,
    block: (SecureTouchFeature) -> Unit,
  ): CrSecureTouchResult {
    val feature = callback<SecureTouchFeature>(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(secureTouch))
      ?: return CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_NOT_INITIALIZED
    block(feature)
    return CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS
  }

  // --- Secure session feature: the reader's session with the server, through the app.

  /** The session the server named once it answered; 0 while there is none. */
  var secureSessionId: Long = 0L
    private set

  /** The payments the reader made in its sessions, reported when a session turns valid. */
  var readerTransactionCount: Long = 0L

  /** The PIN digits entered through the session since the last reset. */
  val pinDigits: List<Int> get() = digits

  /** The parts of the key blob the app handed over, in order (kept, not used). */
  private val keyBlob = ArrayList<ByteArray>()
  private val digits = ArrayList<Int>()

  /** Opens the feature and, as the reader does, asks the server for a session at once. */
  override fun securesession_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    secureSessionFeature: Any?,
    minesweeperTicket: Any?,
  ): SWIGTYPE_p_cr_securesession_feature_t =
    SWIGTYPE_p_cr_securesession_feature_t(openFeature(cardreader, secureSessionFeature), false).also {
      requestSession(it)
    }

  override fun cr_securesession_feature_establish_session(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
  ): CrSecureSessionResult = secureSessionResult(secureSession) { requestSession(secureSession) }

  override fun set_kb(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
    part: ByteArray?,
  ): CrSecureSessionResult = secureSessionResult(secureSession) { keyBlob += requireNotNull(part).copyOf() }

  /**
   * Takes the server's answer: eight bytes naming the session make it valid; a refusal ("denied",
   * a title and a description, on lines of UTF-8) is the server's denial with those words; anything
   * else is a session error.
   */
  override fun securesession_recv_server_message(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
    serverMessage: ByteArray?,
  ): CrSecureSessionResultError {
    var result = CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SESSION_ERROR
    val refusal = serverMessage?.toString(Charsets.UTF_8)?.split('\n')?.takeIf { it.size == 3 && it[0] == "denied" }
    val status = secureSessionResult(secureSession) {
      if (serverMessage != null && serverMessage.size == 8) {
        secureSessionId = java.nio.ByteBuffer.wrap(serverMessage).long
        result = CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
        it.onSecureSessionValid(secureSessionId, readerTransactionCount, System.currentTimeMillis() / 1000)
      } else if (refusal != null) {
        result = CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR
      }
    }
    return CrSecureSessionResultError(
      if (status == CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS) result else status,
      refusal?.get(1), refusal?.get(2),
    )
  }

  /** The server could not be reached: the session is no longer valid. */
  override fun cr_securesession_feature_notify_server_error(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
  ): CrSecureSessionResult = secureSessionResult(secureSession) {
    secureSessionId = 0L
    it.onSecureSessionInvalid()
  }

  override fun pin_reset(secureSession: SWIGTYPE_p_cr_securesession_feature_t?): CrSecureSessionResult =
    secureSessionResult(secureSession) { digits.clear() }

  override fun pin_add_digit(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
    digit: Int,
  ): CrSecureSessionResult = secureSessionResult(secureSession) { digits += digit }

  override fun pin_submit(secureSession: SWIGTYPE_p_cr_securesession_feature_t?): CrSecureSessionResult =
    secureSessionResult(secureSession) { checkPin() }

  override fun cr_securesession_feature_pin_bypass(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
  ): CrSecureSessionResult = secureSessionResult(secureSession) { digits.clear() }

  override fun cr_securesession_feature_term(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
  ): CrSecureSessionResult = secureSessionResult(secureSession) { secureSessionId = 0L }

  override fun cr_securesession_feature_free(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
  ): CrSecureSessionResult =
    secureSessionResult(secureSession) {
      features.remove(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession))
      keyBlob.clear()
      digits.clear()
    }

  /**
   * The reader's session request (its serial number), sent on the app's timer when it has one,
   * while the reader is there.
   */
  private fun requestSession(secureSession: SWIGTYPE_p_cr_securesession_feature_t?) {
    val address = SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession)
    val send = {
      if (isPluggedIn) callback<SecureSessionFeature>(address)?.onSecureSessionSendToServer(
        CrSecureSessionMessageType.CR_SECURESESSION_FEATURE_MESSAGE_TYPE_SESSION.swigValue(),
        hardwareSerialNumber.toByteArray(Charsets.UTF_8),
      )
      Unit
    }
    if (timerApi != null) startReaderTimer(0) { send() } else send()
  }

  private inline fun secureSessionResult(
    secureSession: SWIGTYPE_p_cr_securesession_feature_t?,
    block: (SecureSessionFeature) -> Unit,
  ): CrSecureSessionResult {
    val feature = callback<SecureSessionFeature>(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(secureSession))
      ?: return CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_NOT_INITIALIZED
    block(feature)
    return CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
  }

  // --- Payment feature: a chip card inserted and read for the payment the app starts.

  /** A chip card: what the reader reads from it. */
  class ChipCard(
    @JvmField val number: String,
    /** The expiry as the card holds it, YYMM. */
    @JvmField val expiry: String = "3012",
    @JvmField val brand: Card.Brand = Card.Brand.VISA,
    @JvmField val cardholderName: String = "",
    @JvmField val applicationLabel: String = "VISA CREDIT",
    /** The PIN the card asks the cardholder for before it is authorised; null for a card that asks none. */
    @JvmField val pin: String? = null,
    /** True for a card that declines the payment itself, on the reader, without the back end. */
    @JvmField val declinesOffline: Boolean = false,
  ) {
    /**
     * The card's data as the reader hands it to the app for authorisation. The real reader
     * encrypts it for the server; this stand-in sends it in the clear as "number=expiry".
     */
    fun authorizationData(): ByteArray = "$number=$expiry".toByteArray(Charsets.UTF_8)

    fun info(): CardInfo = CardInfo(
      brand, number.takeLast(4), cardholderName,
      EmvApplication(applicationLabel.toByteArray(Charsets.UTF_8), applicationLabel), null, null,
    )
  }

  /** The card in the reader's slot, or null. */
  var insertedCard: ChipCard? = null
    private set

  /** The amount of the payment the app started and the reader is running, or null. */
  var paymentAmount: Long? = null
    private set

  /** The server's answers the reader took, in order. */
  val serverResponses: List<ByteArray> get() = responses

  private val responses = ArrayList<ByteArray>()
  private var authorizationSent = false

  /** The buyer inserts [card]: the reader tells the app, and reads it for a running payment. */
  fun insertCard(card: ChipCard) {
    insertedCard = card
    val feature = paymentFeature() ?: return
    feature.onCardPresenceChanged(true, paymentAmount != null, false)
    requestAuthorization()
  }

  /**
   * The buyer taps [card] (a contactless card or a phone) on the reader: read at once for a
   * running payment, it asks the app to authorise it as a contactless payment.
   */
  fun tapCard(card: ChipCard) {
    val feature = paymentAwaitingAuthorization() ?: return
    authorizationSent = true
    feature.onContactlessEmvAuthRequest(card.authorizationData(), true, card.info())
  }

  /** The buyer takes the card out. */
  fun removeCard() {
    insertedCard = null
    paymentFeature()?.onCardPresenceChanged(false, false, false)
  }

  override fun payment_initialize(
    cardreader: SWIGTYPE_p_cr_cardreader_t?,
    paymentFeature: Any?,
    mcc: Int,
    currencyCode: Int,
  ): SWIGTYPE_p_cr_payment_t = SWIGTYPE_p_cr_payment_t(openFeature(cardreader, paymentFeature), false)

  override fun cr_payment_term(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    paymentResult(payment) { endPayment() }

  override fun cr_payment_free(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    paymentResult(payment) { features.remove(SWIGTYPE_p_cr_payment_t.getCPtr(payment)) }

  override fun payment_start_payment(
    payment: SWIGTYPE_p_cr_payment_t?, amountAuthorized: Long, accountType: Int, transactionType: Int,
    year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
  ): CrPaymentResult = startPayment(payment, amountAuthorized)

  override fun payment_start_payment_v2(
    payment: SWIGTYPE_p_cr_payment_t?, amountAuthorized: Long, currencyCode: Int, transactionType: Int,
    year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
  ): CrPaymentResult = startPayment(payment, amountAuthorized)

  override fun payment_set_payment_store_and_forward(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    paymentResult(payment) {}

  override fun payment_get_card_info(
    payment: SWIGTYPE_p_cr_payment_t?, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int,
  ): CrPaymentResult = paymentResult(payment) { feature ->
    insertedCard?.let { feature.onCardholderNameReceived(it.info()) }
  }

  /** The app cancels: a running payment ends terminated. */
  override fun cr_payment_cancel_payment(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    paymentResult(payment) { feature ->
      if (paymentAmount != null) {
        endPayment()
        feature.onPaymentComplete(
          ByteArray(0), CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_TERMINATED.swigValue(), false,
          insertedCard?.info(), CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE.swigValue(), emptyArray(),
          CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_NONE.swigValue(),
        )
      }
    }

  override fun payment_select_application(payment: SWIGTYPE_p_cr_payment_t?, adfName: ByteArray?): CrPaymentResult =
    paymentResult(payment) {}

  override fun payment_select_account_type(
    payment: SWIGTYPE_p_cr_payment_t?,
    accountType: CrPaymentAccountType?,
  ): CrPaymentResult = paymentResult(payment) {}

  /**
   * The server's answer to the authorisation (the issuer's response code, in the clear): the card
   * takes it, and the payment is approved on "00" and declined on any other answer.
   */
  override fun payment_process_server_response(
    payment: SWIGTYPE_p_cr_payment_t?,
    serverResponse: ByteArray?,
  ): CrPaymentResult {
    if (!authorizationSent) return CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED
    return paymentResult(payment) { feature ->
      responses += serverResponse?.copyOf() ?: ByteArray(0)
      val card = insertedCard
      val result = if (serverResponse?.toString(Charsets.UTF_8) == "00") {
        CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE
      } else {
        CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE
      }
      endPayment()
      feature.onPaymentComplete(
        serverResponse ?: ByteArray(0), result.swigValue(), false, card?.info(),
        CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE.swigValue(), emptyArray(),
        CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_NONE.swigValue(),
      )
    }
  }

  override fun cr_payment_request_card_presence(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    paymentResult(payment) { it.onCardPresenceChanged(insertedCard != null, false, true) }

  override fun cr_payment_enable_swipe_passthrough(payment: SWIGTYPE_p_cr_payment_t?, enable: Boolean): CrPaymentResult =
    paymentResult(payment) {}

  override fun payment_send_powerup_hint(payment: SWIGTYPE_p_cr_payment_t?, timeoutSeconds: Int): CrPaymentResult =
    paymentResult(payment) {}

  override fun payment_tmn_start_transaction(
    payment: SWIGTYPE_p_cr_payment_t?, requestType: CrsTmnRequestType?, transactionId: String?,
    brandId: CrsTmnBrandId?, amountAuthorized: Long,
  ): CrPaymentResult = CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_tmn_send_bytes_to_reader(payment: SWIGTYPE_p_cr_payment_t?, bytes: ByteArray?): CrPaymentResult =
    CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_tmn_write_notify_ack(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_tmn_cancel_request(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_tmn_start_miryo(
    payment: SWIGTYPE_p_cr_payment_t?,
    bytes: ByteArray?,
    transactionId: String?,
  ): CrPaymentResult = CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_set_loyalty_vas_info(payment: SWIGTYPE_p_cr_payment_t?, merchantLoyaltyId: ByteArray?): CrPaymentResult =
    paymentResult(payment) {}

  override fun payment_set_loyalty_url_info(
    payment: SWIGTYPE_p_cr_payment_t?,
    merchantLoyaltyId: ByteArray?,
    loyaltyPassUrl: String?,
  ): CrPaymentResult = paymentResult(payment) {}

  override fun payment_get_vas_data(payment: SWIGTYPE_p_cr_payment_t?): CrPaymentResult =
    CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_read_ndef(
    payment: SWIGTYPE_p_cr_payment_t?,
    applicationType: CrPaymentNdefApplicationType?,
    merchantId: ByteArray?,
  ): CrPaymentResult = CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  override fun payment_write_ndef(
    payment: SWIGTYPE_p_cr_payment_t?, applicationType: CrPaymentNdefApplicationType?, merchantId: ByteArray?,
    cardId: ByteArray?, cardType: Int, overwrite: Boolean,
  ): CrPaymentResult = CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED

  private fun startPayment(payment: SWIGTYPE_p_cr_payment_t?, amount: Long): CrPaymentResult {
    if (paymentAmount != null) return CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED
    return paymentResult(payment) {
      paymentAmount = amount
      authorizationSent = false
      requestAuthorization()
    }
  }

  /** With a payment running and a card in the slot, the reader asks the app to authorise it. */
  private fun requestAuthorization() {
    val card = insertedCard ?: return
    val feature = paymentAwaitingAuthorization() ?: return
    if (card.pin != null && !pinVerified) return requestPin(card)
    if (card.declinesOffline) return declineOffline(feature, card)
    authorizationSent = true
    feature.onEmvAuthRequest(card.authorizationData(), true, card.info())
  }

  /** The card declines the payment on the reader: it ends declined with no server answer. */
  private fun declineOffline(feature: PaymentFeature, card: ChipCard) {
    endPayment()
    feature.onPaymentComplete(
      ByteArray(0), CrPaymentPaymentResult.CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE.swigValue(), false, card.info(),
      CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_DECLINED.swigValue(), emptyArray(),
      CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_NONE.swigValue(),
    )
  }

  private fun endPayment() {
    paymentAmount = null
    authorizationSent = false
    pinVerified = false
  }

  /** True once the inserted card took the PIN entered for the running payment. */
  private var pinVerified = false

  /** The card asks for its PIN: the reader asks the app for it through the secure session. */
  private fun requestPin(card: ChipCard) {
    features.values.filterIsInstance<SecureSessionFeature>().single().onPinRequested(false, card.info(), false)
  }

  /**
   * The app submitted the digits entered (the PIN in the clear: no PIN block is made here): the
   * card checks them; the right PIN lets the reader ask for the authorisation, a wrong one is
   * asked for again.
   */
  private fun checkPin() {
    val card = insertedCard ?: return
    if (card.pin == null || paymentAmount == null || authorizationSent) return
    if (digits.joinToString("") == card.pin) {
      pinVerified = true
      requestAuthorization()
    } else {
      digits.clear()
      requestPin(card)
    }
  }

  /** The payment feature while a payment runs whose authorisation the reader has not asked for yet. */
  private fun paymentAwaitingAuthorization(): PaymentFeature? =
    if (paymentAmount == null || authorizationSent) null else paymentFeature()

  private fun paymentFeature(): PaymentFeature? = features.values.filterIsInstance<PaymentFeature>().singleOrNull()

  private inline fun paymentResult(
    payment: SWIGTYPE_p_cr_payment_t?,
    block: (PaymentFeature) -> Unit,
  ): CrPaymentResult {
    val feature = callback<PaymentFeature>(SWIGTYPE_p_cr_payment_t.getCPtr(payment))
      ?: return CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED
    block(feature)
    return CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS
  }
}
