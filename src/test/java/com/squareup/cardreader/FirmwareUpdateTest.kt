package com.squareup.cardreader

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationService
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.FirmwareUpdateEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.start.AppDriver
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * A bonded reader runs older firmware than the back end's release for its kind: once the app has
 * connected it, the app sends the reader's manifest, the back end answers with the release's
 * asset, the app sends it to the reader, and the firmware update notification shows the update
 * until it is done.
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
  com.squareup.cardreader.lcr.ShadowUserInteractionFeatureNativeJNI::class, FirmwareUpdateTest.ShadowRunningFirmwareService::class,
])
class FirmwareUpdateTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { use_r12(true) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Robolectric only records a service's start; Android makes the service on the main thread and
   * gives it the start, after the work that started it: so it is here for the firmware service.
   */
  @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
  class ShadowRunningFirmwareService : ShadowContextImpl() {
    companion object {
      var service: ServiceController<FirmwareUpdateNotificationService>? = null
    }

    @Implementation override fun startService(intent: Intent): ComponentName? =
      super.startService(intent).also {
        if (intent.component?.className != FirmwareUpdateNotificationService::class.java.name) return@also
        Handler(Looper.getMainLooper()).post {
          service = Robolectric.buildService(FirmwareUpdateNotificationService::class.java, intent).create().startCommand(0, 1)
        }
      }
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun aBondedReaderTakesTheBackEndsFirmwareUnderTheNotification() {
    val asset = Asset.Builder().header("R12 4.1.0".encodeUtf8()).encrypted_data("4.1.0 image".encodeUtf8())
      .is_blocking(false).requires_reboot(Asset.Reboot.NO).build()
    FirmwareUpdateEndpoints.store(server).publish(ReaderType.R12, FirmwareUpdateEndpoints.Release("4.1.0", listOf(asset)))
    val reader = AppDriver.bondReader(StandInCardReader(firmwareVersion = "4.0.0").apply {
      firmwareManifest = firmwareVersion.toByteArray()
      versionAfterUpdate = "4.1.0"
    })

    AppDriver.signedIn()
    AppDriver.waitFor { reader.installedAssetHeaders.singleOrNull() }
    assertEquals("4.1.0", reader.firmwareVersion)
    assertEquals("4.0.0", FirmwareUpdateEndpoints.store(server).requests().last().manifest.utf8())

    // The service's notification showed from the update's start and is at 100% once it is done,
    // when the service stops itself.
    val service = AppDriver.waitFor { ShadowRunningFirmwareService.service?.get()?.takeIf { shadowOf(it).isStoppedBySelf } }
    val started = shadowOf(service).lastForegroundNotification
    assertEquals("Updating Reader Firmware", started.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals(0, started.extras.getInt(Notification.EXTRA_PROGRESS))
    val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
    val done = shadowOf(manager).getNotification(R.id.firmware_update_notification_service)
    assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS))
    assertEquals("100%", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }

  /**
   * The back end's release is blocking: while the reader takes it the app shows the reader update
   * screen over home, and goes back home once the update is done.
   */
  @Test fun aBlockingReleaseShowsTheUpdatingScreenUntilTheReaderHasIt() {
    val asset = Asset.Builder().header("R12 4.2.0".encodeUtf8()).encrypted_data("4.2.0 image".encodeUtf8())
      .is_blocking(true).requires_reboot(Asset.Reboot.NO).build()
    FirmwareUpdateEndpoints.store(server).publish(ReaderType.R12, FirmwareUpdateEndpoints.Release("4.2.0", listOf(asset)))
    val reader = AppDriver.bondReader(StandInCardReader(firmwareVersion = "4.0.0").apply {
      firmwareManifest = firmwareVersion.toByteArray()
      versionAfterUpdate = "4.2.0"
      holdsFirmwareUpdate = true
    })
    AppDriver.signedIn()
    val shown = { WindowManagerGlobal.getInstance().windowViews.flatMap { AppDriver.views(it) }
      .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
    AppDriver.waitFor { shown().takeIf { it.containsAll(listOf("Updating reader", "Keep the reader nearby while it\u00a0updates.")) } }

    reader.finishFirmwareUpdate()
    AppDriver.waitFor { shown().takeIf { "Reader ready" in it } }
    assertFalse("Updating reader" in shown())
    assertEquals("4.2.0", reader.firmwareVersion)
  }
}
