package com.squareup.scales

import android.os.Looper
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.server.account.status.features.Pos
import com.squareup.start.AppDriver
import com.squareup.usb.StandInScale
import com.squareup.usb.StandInUsbHost
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A serial scale on a USB cable: once it answers the app's request for its weight, the app counts
 * it connected and says so. No screen of the app shows the weight itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, shadows = [StandInUsbHost::class])
class UsbScaleTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { pos(Pos.Builder().can_use_scales(true).build()) }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() {
    StandInUsbHost.unplugAll()
    AppDriver.forgetTheApp()
  }

  @Test fun aScaleAnsweringWithItsWeightIsConnected() {
    StandInUsbHost.plugIn(StandInScale()).weight = "1.25"
    AppDriver.signedIn()
    AppDriver.waitFor {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
      ShadowToast.showedToast("Scale connected").takeIf { it }
    }
  }
}
