package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreader.lcr.CrsBatteryMode
import com.squareup.cardreader.lcr.CrsCapability
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.cardreader.protos.ReaderProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reader features' own code over the stand-in reader device. */
class ReaderStatusTest {
  /**
   * A property initializer, so JUnit builds a fresh reader, and with it a fresh session, for each
   * test.
   */
  private val reader = StandInCardReader(
    firmwareVersion = "5.1.2",
    hardwareSerialNumber = "RDR-0042",
    chargeCycleCount = 7,
    capabilities = listOf(CrsCapability.values().first()),
  )
  private val session = CardReaderPointer(reader.cardreader_initialize(null, null, Any()))

  @Test fun connectedReaderReportsItsStateAndBattery() {
    // Marks the session's reader as plugged in before any feature talks to it.
    reader.cr_cardreader_notify_reader_plugged(session.id)
    assertTrue(reader.isPluggedIn)

    val reported = mutableListOf<String>()
    val system = SystemFeatureLegacy({ session }, reader)
    system.initialize(object : SystemFeatureLegacy.SystemFeatureListener {
      override fun onCapabilitiesReceived(supported: Boolean, capabilities: List<CrsCapability>) {
        reported += "capabilities $supported $capabilities"
      }
      override fun onChargeCycleCountReceived(chargeCycleCount: Int) {
        reported += "cycles $chargeCycleCount"
      }
      override fun onFirmwareVersionReceived(firmwareVersion: String) {
        reported += "firmware $firmwareVersion"
      }
      override fun onHardwareSerialNumberReceived(hardwareSerialNumber: String) {
        reported += "serial $hardwareSerialNumber"
      }
      override fun onReaderError(readerError: com.squareup.cardreader.lcr.CrsReaderError) {
        reported += "error $readerError"
      }
    })
    system.requestSystemInfo()
    // The listener records in call order, so this checks the order (firmware, serial, charge
    // cycles, capabilities) as well as the values.
    assertEquals(
      listOf(
        "firmware 5.1.2",
        "serial RDR-0042",
        "cycles 7",
        "capabilities true [${CrsCapability.values().first()}]",
      ),
      reported,
    )

    var battery: CardReaderBatteryInfo? = null
    val power = PowerFeatureLegacy({ session }, reader)
    power.initialize { battery = it }
    // Battery values are set after initialize and before the request. The request reports the
    // values current at that point: 42 percent and the critical mode.
    reader.battery.percentage = 42
    reader.battery.mode = CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL
    power.requestPowerStatus()
    assertEquals(42, battery!!.percentage)
    assertTrue(battery!!.isCritical)
    assertEquals(CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL, battery!!.batteryMode)
  }

  @Test fun featureFlagsReachTheReaderAllAtOnceWithUnsetFlagsOff() {
    val system = SystemFeatureLegacy({ session }, reader)
    system.initialize(NoOpListener)
    // Only two flags are set in the builder, yet every flag reaches the reader in this one call,
    // with the unset ones as 0.
    system.setReaderFeatureFlags(
      ReaderProtos.ReaderFeatureFlags.Builder().sonic_branding(true).emv_rrr(false).build()
    )
    // true is stored as the short 1 and false as 0; a flag never set, such as quickchip_fw209030,
    // is also stored as 0.
    assertEquals(1.toShort(), reader.featureFlags["sonic_branding"])
    assertEquals(0.toShort(), reader.featureFlags["emv_rrr"])
    assertEquals(0.toShort(), reader.featureFlags["quickchip_fw209030"])
  }

  @Test fun flaggedTamperStatusIsReportedAndCleared() {
    val statuses = mutableListOf<CrTamperStatus>()
    val tamper = TamperFeatureLegacy({ session }, reader)
    tamper.initialize(object : TamperFeatureLegacy.TamperListener {
      override fun onTamperStatusReceived(status: CrTamperStatus) {
        statuses += status
      }
      override fun onTamperDataReceived(serializedTamperStatus: ByteArray) = Unit
    })
    reader.tamperStatus = CrTamperStatus.CR_TAMPER_STATUS_FLAGGED
    tamper.requestTamperStatus()
    // Clearing between the two requests turns FLAGGED into NORMAL on the second report.
    tamper.clearFlaggedStatus()
    tamper.requestTamperStatus()
    assertEquals(
      listOf(CrTamperStatus.CR_TAMPER_STATUS_FLAGGED, CrTamperStatus.CR_TAMPER_STATUS_NORMAL),
      statuses,
    )
  }

  /**
   * Ignores every system callback, for tests that only check what reaches the reader.
   */
  private object NoOpListener : SystemFeatureLegacy.SystemFeatureListener {
    override fun onCapabilitiesReceived(supported: Boolean, capabilities: List<CrsCapability>) = Unit
    override fun onChargeCycleCountReceived(chargeCycleCount: Int) = Unit
    override fun onFirmwareVersionReceived(firmwareVersion: String) = Unit
    override fun onHardwareSerialNumberReceived(hardwareSerialNumber: String) = Unit
    override fun onReaderError(readerError: com.squareup.cardreader.lcr.CrsReaderError) = Unit
  }
}
