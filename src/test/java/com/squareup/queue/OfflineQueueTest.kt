package com.squareup.queue

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.main.MainActivity
import com.squareup.ui.settings.tipping.R as TippingR
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A settings change made while the back end can't be reached stays in the task queue, is still
 * there after the app starts again on the same files, and reaches the back end once it is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class OfflineQueueTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = OfflineSteps.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** A new start of the app's process: a new application on the same files. */
  private fun restartTheApp() {
    val old = RuntimeEnvironment.getApplication()
    AppDriver.forgetTheApp()
    val app = IposReleaseApp()
    ReflectionHelpers.callInstanceMethod<Any>(
      Application::class.java, app, "attach", ClassParameter.from(Context::class.java, old.baseContext)
    )
    RuntimeEnvironment.application = app
    app.onCreate()
    settle()
  }

  @Test fun keptWhileOfflineThroughARestartThenSent() {
    val home = AppDriver.signedIn().window.decorView
    server.close()
    OfflineSteps.turnTipsOn(home)
    OfflineSteps.runStartedServices()
    assertNotEquals(true, OfflineSteps.tipsEnabled(server))

    restartTheApp()
    server.start()
    assertEquals(MainActivity::class.java, AppDriver.launch().javaClass)
    assertEquals(true, OfflineSteps.sentOnceReachable(server))
  }
}

/** Steps of the tests of work queued while the back end can't be reached. */
object OfflineSteps {
  private const val OWNER = "owner@example.com"

  fun startServer(): FakeServer = AppDriver.startServer().also {
    AccountStatusEndpoints.store(it).grant(OWNER) { can_enable_tipping(true) }
  }

  fun tipsEnabled(server: FakeServer) = AccountPreferencesEndpoints.store(server).preferences(OWNER).tipping_enabled

  /** Runs the queue service as often as the app asked to start it. */
  fun runStartedServices() = AppDriver.runQueueService()

  /**
   * Whether the tips setting reached the back end, the queue service run at each start the app
   * asks for meanwhile: a task queued ahead of it is sent first, and the service starts again for
   * the next one.
   */
  fun sentOnceReachable(server: FakeServer) =
    AppDriver.waitFor { runStartedServices(); tipsEnabled(server)?.takeIf { it } }

  /** Turns tips on in Settings › Tips, which queues a preferences upload. */
  fun turnTipsOn(home: View) {
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Tips" }
    list.setSelection(position)
    settle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
    home.findViewById<View>(TippingR.id.tips_collect_row).performClick()
    settle()
  }
}
