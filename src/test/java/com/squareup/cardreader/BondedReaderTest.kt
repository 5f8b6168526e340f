package com.squareup.cardreader

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.squareup.cardreader.lcr.CrsBatteryMode
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.cardreader.lcr.StandInNativeLibrary
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.SecureSessionEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.ConfirmButton
import com.squareup.ui.widgets.CardReaderRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A contactless reader paired in the phone's Bluetooth settings is connected by the app once it
 * is signed in (the reader library loaded, the reader stand-in at the other end of the link):
 * its secure session is opened with the back end, Settings › Reader lists it as ready, its details
 * show the connection and the battery it reports, and forgetting it there drops it from the list and ends its session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, shadows = [
  com.squareup.cardreader.lcr.ShadowSystemLibraryLoader::class, com.squareup.cardreader.lcr.ShadowMs::class,
  com.squareup.cardreader.lcr.ShadowCardreaderNativeJNI::class, com.squareup.cardreader.lcr.ShadowSystemFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowPowerFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowTamperFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowTimerNativeJNI::class, com.squareup.cardreader.lcr.ShadowFirmwareUpdateFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowLogNativeJNI::class, com.squareup.cardreader.lcr.ShadowBleBackendNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowAudioBackendNativeJNI::class, com.squareup.cardreader.lcr.ShadowEventlogFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowCoredumpFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowPaymentFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowSecureSessionFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowSecureTouchFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowUserInteractionFeatureNativeJNI::class,
])
class BondedReaderTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { use_r12(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Opens Settings › Reader from [home]: the bonded reader's row there. */
  private fun readerRow(home: View): View {
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until sections.adapter.count).first { sections.adapter.getItem(it).toString() == "Reader" }
    sections.setSelection(position)
    settle()
    sections.performItemClick(sections.getChildAt(position - sections.firstVisiblePosition), position, 0)
    settle()
    return AppDriver.waitFor { views(home).firstOrNull { it is CardReaderRow && it.isShown } }
  }

  @Test fun aBondedReaderIsListedWithItsStatusAndBatteryAndForgotten() {
    val reader = StandInCardReader().apply {
      battery.percentage = 80
      battery.mode = CrsBatteryMode.CRS_BATTERY_MODE_DISCHARGING
    }
    StandInNativeLibrary.reader = reader
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    shadowOf(app).grantPermissions(
      Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
    )
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    shadowOf(adapter).setEnabled(true)
    val device = adapter.getRemoteDevice("00:11:22:33:44:55")
    shadowOf(device).setName("Square Reader 0042")
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)
    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
    shadowOf(adapter).setBondedDevices(setOf(device))

    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.waitFor { true.takeIf { reader.isPluggedIn } }

    // The row names the reader (by its kind, with its serial digits) and its status: ready once its
    // secure session with the back end is open.
    val row = readerRow(home)
    text(row, "Bluetooth reader 0042")
    AppDriver.waitFor { views(row).firstOrNull { it is TextView && it.text.toString() == "Ready" } }
    assertEquals(listOf(reader.hardwareSerialNumber), SecureSessionEndpoints.store(server).sessions().map { it.readerSerial })
    assertEquals(SecureSessionEndpoints.store(server).sessions().single().id, reader.secureSessionId)

    AppDriver.tap(home, "Bluetooth reader 0042")
    val details = AppDriver.top(home)
    assertFalse(views(details).any { it is TextView && it.isShown && it.text.toString() == "Securing connection" })
    text(details, "Bluetooth")
    assertTrue(details.findViewById<View>(com.squareup.cardreader.ui.R.id.reader_battery_glyph).isShown)
    assertFalse(details.findViewById<View>(com.squareup.cardreader.ui.R.id.reader_battery_text).isShown)

    // Forget, then confirm. The row's tap took the list away before the shared debounce switch
    // was turned on again.
    val forget = details.findViewById<ConfirmButton>(com.squareup.cardreader.ui.R.id.forget_reader_button)
    repeat(2) {
      Debouncers.setEnabledForTesting(true)
      forget.getChildAt(0).performClick()
      settle()
    }
    // With no reader left the app goes back to the settings list, and the reader's session ends.
    text(home, "Payment types")
    assertFalse(views(home).any { it is TextView && it.isShown && it.text.startsWith("Square Reader") })
    AppDriver.waitFor { true.takeUnless { reader.isPluggedIn } }
  }

  /**
   * The back end refuses the reader's secure session: Settings › Reader lists the reader as failed,
   * and its details ask the seller to contact support.
   */
  @Test fun aReaderTheBackEndRefusesASecureSessionIsListedAsFailed() {
    val reader = AppDriver.bondReader(StandInCardReader(hardwareSerialNumber = "000000000000002"))
    SecureSessionEndpoints.store(server).refuse(reader.hardwareSerialNumber, "Reader blocked", "Contact support.")
    val home = AppDriver.signedIn().window.decorView
    val row = readerRow(home)
    AppDriver.waitFor { views(row).firstOrNull { it is TextView && it.text.toString() == "Failed" } }
    AppDriver.tap(row, "Failed")
    val details = AppDriver.top(home)
    text(details, "Reader failed to connect")
    text(details, "Please contact support")
    assertEquals(0L, reader.secureSessionId)
    assertFalse(SecureSessionEndpoints.store(server).sessions().any { it.readerSerial == reader.hardwareSerialNumber })
  }
}
