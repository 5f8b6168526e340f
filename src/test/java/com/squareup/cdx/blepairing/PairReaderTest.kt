/*
 * Drives the whole app under Robolectric, with the reader's native layers replaced by the shadows
 * listed in @Config, through pairing a Bluetooth LE reader from Settings › Reader. A server
 * started once per class grants the account the pairing features and stores a video URL for it.
 * Each test turns Bluetooth on, signs in, opens the reader settings, starts a search and hands one
 * scan result to the scan callback the app registered. From there the seller confirms the reader,
 * rejects it or follows the help link. AppDriver.forgetTheApp resets the app after each test.
 */
package com.squareup.cdx.blepairing

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.cardreader.lcr.StandInNativeLibrary
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.widgets.CardReaderRow
import com.squareup.widgets.MessageView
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
 * Settings › Reader › Connect a reader: the search finds the reader stand-in advertising nearby,
 * the seller picks it, it connects and the seller confirms it; Settings › Reader then lists it
 * with its status.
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
class PairReaderTest {
  companion object {
    /**
     * Set in startServer and shared by every test in the class.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Turns on use_r12 and the v2 pairing screen for the account the tests sign in with.
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        use_r12(true).cardreaders(Cardreaders.Builder().use_v2_pairing_screen(true).build())
      }
      // Stored for the same account; thePairingHelpVideoOpens expects exactly this URL in the
      // intent that is launched.
      AccountStatusEndpoints.store(server).videoUrls["owner@example.com"] = "https://www.youtube.com/watch?v=pairing42"
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Settings › Reader › Connect a reader: the search lists the stand-in found nearby. Returns the activity. */
  private fun findTheReader(reader: StandInCardReader): Activity {
    // Set before sign-in. The tests later read isPluggedIn on this same object to see whether the
    // app connected it.
    StandInNativeLibrary.reader = reader
    val app = RuntimeEnvironment.getApplication()
    // The LE feature and the Bluetooth permissions are in place before the app signs in and starts
    // searching.
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    shadowOf(app).grantPermissions(
      Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
    )
    val adapter = app.getSystemService(BluetoothManager::class.java).adapter
    shadowOf(adapter).setEnabled(true)
    // Bluetooth turns on after the app started: the system says so.
    app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
    // Named and typed LE so that the scan result below describes a Bluetooth LE reader.
    val device = adapter.getRemoteDevice("00:11:22:33:44:55")
    shadowOf(device).setName("Square Reader 0042")
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)

    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    // Finds the "Reader" section by the text of its adapter item. first() throws if no item
    // matches.
    val position = (0 until sections.adapter.count).first { sections.adapter.getItem(it).toString() == "Reader" }
    sections.setSelection(position)
    settle()
    // getChildAt takes an index among the visible children, so the adapter position is shifted by
    // the first visible position. The setSelection above makes sure the row is laid out.
    sections.performItemClick(sections.getChildAt(position - sections.firstVisiblePosition), position, 0)
    settle()
    // waitFor retries its block until it yields a non-null value, here the connect button once it
    // is shown.
    AppDriver.waitFor {
      views(home).firstOrNull { it.id == com.squareup.cardreader.ui.R.id.connect_reader_button && it.isShown }
    }.performClick()
    settle()

    // The reader advertises while the app searches; its row names it with its serial digits.
    val scanner = shadowOf(adapter.bluetoothLeScanner)
    // The callback exists only after the app has started scanning, hence the wait.
    val callback: ScanCallback = AppDriver.waitFor { scanner.scanCallbacks.firstOrNull() }
    // One match with signal strength -50, no scan record and timestamp 0.
    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0L))
    settle()
    return main
  }

  /**
   * Settings › Reader › Connect a reader, the stand-in found nearby picked: its confirmation shows
   * once it is connected. Returns the window.
   */
  private fun pickTheReaderFound(reader: StandInCardReader): View {
    val home = findTheReader(reader).window.decorView
    // The row's text is the device name followed by its last four digits again, so the full name
    // appears with "0042" twice.
    AppDriver.tap(home, "Square Reader 0042 0042")
    settle()
    return home
  }

  @Test fun aReaderFoundNearbyIsPairedAndListedWithItsStatus() {
    val reader = StandInCardReader()
    val home = pickTheReaderFound(reader)
    // button1 is the dialog's positive button: the seller confirms this is the reader.
    AppDriver.latestDialog().findViewById<View>(android.R.id.button1).performClick()
    settle()

    // Waits for the reader's row in Settings › Reader, then for its name and the status "Ready".
    val row = AppDriver.waitFor { views(home).firstOrNull { it is CardReaderRow && it.isShown } }
    AppDriver.text(row, "Bluetooth reader 0042")
    AppDriver.waitFor { views(row).firstOrNull { it is TextView && it.text.toString() == "Ready" } }
    // The app actually connected the reader, not just listed it.
    assertTrue(reader.isPluggedIn)
  }

  /** The seller says it is the wrong reader: it is dropped and the search starts over. */
  @Test fun theWrongReaderIsDroppedAndTheSearchStartsOver() {
    val reader = StandInCardReader()
    val home = pickTheReaderFound(reader)
    // button2 is the dialog's negative button: the seller says it is the wrong reader.
    AppDriver.latestDialog().findViewById<View>(android.R.id.button2).performClick()
    settle()
    // waitFor needs a non-null value, so true.takeUnless turns "not yet disconnected" into null
    // and keeps the wait going.
    AppDriver.waitFor { true.takeUnless { reader.isPluggedIn } }
    // The search has started over once no row names a found reader anymore.
    AppDriver.waitFor { true.takeUnless { views(home).any { it is TextView && it.text.startsWith("Square Reader") } } }
  }

  /** The list's help link, then its video: the getting-started video that the account names opens. */
  @Test fun thePairingHelpVideoOpens() {
    val main = findTheReader(StandInCardReader())
    val help = AppDriver.waitFor { main.findViewById<MessageView>(com.squareup.cdx.blepairing.impl.R.id.pairing_screen_help) }
    (help.text as Spanned).getSpans(0, help.text.length, ClickableSpan::class.java).single().onClick(help)
    settle()
    AppDriver.tap(main.window.decorView, "Watch the pairing video")
    // nextStartedActivity is the intent the activity launched. Its data must be the video URL
    // stored for the account in startServer.
    assertEquals("https://www.youtube.com/watch?v=pairing42", shadowOf(main).nextStartedActivity.dataString)
  }
}
