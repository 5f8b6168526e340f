package com.squareup.crash

import com.bugsnag.android.LocalDelivery
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.launch
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Once the app has started, an uncaught exception on one of its threads reaches the crash
 * reporter it installs, which reports it as an unhandled error with the breadcrumbs the app left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CrashReportTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The app is made after the run's handler is set: the crash is reported once, then handed on once. */
  @LazyApplication(LazyApplication.LazyLoad.ON)
  @Test fun uncaughtExceptionIsReportedWithBreadcrumbs() {
    var previousHandlerCalls = 0
    Thread.setDefaultUncaughtExceptionHandler { _, _ -> previousHandlerCalls++ }
    launch()
    Thread({ throw IllegalStateException("crash under test") }, "crashing").apply {
      start()
      join()
    }

    val event = waitFor {
      LocalDelivery.events.asSequence()
        .flatMap { JsonParser.parseString(it).asJsonObject["events"].asJsonArray.asSequence() }
        .map { it.asJsonObject }
        .firstOrNull { message(it) == "crash under test" }
    }
    assertEquals("java.lang.IllegalStateException", event["exceptions"].asJsonArray[0].asJsonObject["errorClass"].asString)
    assertTrue(event["unhandled"].asBoolean)
    assertEquals("error", event["severity"].asString)
    val breadcrumbs = event["breadcrumbs"].asJsonArray.map { it.asJsonObject["name"].asString }
    assertTrue(breadcrumbs.toString(), "LoggedOutActivity#onResume()" in breadcrumbs)
    assertEquals(1, previousHandlerCalls)
    val reports = LocalDelivery.events.flatMap { JsonParser.parseString(it).asJsonObject["events"].asJsonArray }
    assertEquals(1, reports.count { message(it.asJsonObject) == "crash under test" })
  }

  /**
   * The app's own handler is installed first: an out-of-memory error is reported as its one
   * synthetic error, with the real stack trace and the metadata the app graph's clients add.
   */
  @Test fun outOfMemoryIsReportedThroughTheAppsHandler() {
    launch()
    Thread({ throw OutOfMemoryError("oom under test") }, "crashing").apply {
      start()
      join()
    }

    val event = waitFor {
      LocalDelivery.events.asSequence()
        .flatMap { JsonParser.parseString(it).asJsonObject["events"].asJsonArray.asSequence() }
        .map { it.asJsonObject }
        .firstOrNull { message(it)?.startsWith("POS ran out of memory.") == true }
    }
    val misc = event["metaData"].asJsonObject["MISC"].asJsonObject
    assertTrue(misc["realStacktrace"].asString, "oom under test" in misc["realStacktrace"].asString)
    assertEquals("true", misc["isInjected"].asString)
    assertTrue(misc.toString(), misc.has("processUptimeMs"))
  }

  private fun message(event: JsonObject) =
    event["exceptions"].asJsonArray[0].asJsonObject["message"]?.asString
}
