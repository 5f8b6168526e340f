/*
 * Checks that PrinterScoutResultCache forwards each scout's latest list of found printers to a
 * HardwarePrinterTracker, keyed by the scout's name. An empty report from one scout removes only
 * that scout's printers. The tracker is built from cached hardware infos stored in shared
 * preferences, with analytics that discard every event. Both printers are Star Micronics TSP143
 * models made by the printer factory, one on USB and one on TCP.
 */
package com.squareup.print

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterReaderName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.printers.ConnectionType
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Clock
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrinterScoutResultCacheTest {
  /**
   * Every logging call is ignored.
   */
  private object NoAnalytics : Analytics {
    override fun logEvent(event: EventStreamEvent) = Unit
    override fun logEvent(event: AppEvent) = Unit
    override fun logTap(tapName: RegisterTapName) = Unit
    override fun logAction(actionName: RegisterActionName) = Unit
    override fun logView(viewName: RegisterViewName) = Unit
    override fun logSelect(selectName: RegisterSelectName) = Unit
    override fun logError(errorName: RegisterErrorName) = Unit
    override fun logReaderEvent(readerName: RegisterReaderName) = Unit
  }

  /**
   * The clock reads zero for every time value and uses the UTC time zone.
   */
  private val clock = object : Clock {
    override val currentTimeMillis: Long get() = 0L
    override val elapsedRealtime: Long get() = 0L
    override val uptimeMillis: Long get() = 0L
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance(timeZone)
  }

  private val context = RuntimeEnvironment.getApplication()
  private val printers = StarMicronicsPrinter.Factory(clock, ThreadEnforcer { Thread.currentThread() })

  /**
   * The port string fills both string slots after the connection type. null takes the slot where
   * the TCP printer passes its network address.
   */
  private fun usbPrinter(port: String) = printers.create(
      StarMicronicsPrinter.MANUFACTURER, "TSP143", ConnectionType.USB, port, port, null, context
  )

  /**
   * The TCP printer is identified by its MAC address. Its port string is "TCP:" followed by the
   * same address that is passed in the next slot.
   */
  private fun tcpPrinter(mac: String) = printers.create(
      StarMicronicsPrinter.MANUFACTURER, "TSP143", ConnectionType.TCP, mac, "TCP:10.0.0.9", "10.0.0.9",
      context
  )

  @Test fun eachScoutsLatestFindingsTogetherAreTheAvailablePrinters() {
    val preferences = RxSharedPreferences.create(
        context.getSharedPreferences("printers", Context.MODE_PRIVATE)
    )
    val tracker = HardwarePrinterTracker(
        PrintModule.provideCachedHardwareInfos(Gson(), preferences), NoAnalytics
    )
    val cache = PrinterScoutResultCache(tracker)
    val usb = usbPrinter("USB:/dev/bus/usb/001/002")
    val tcp = tcpPrinter("00:11:62:aa:bb:cc")

    // Scout names are plain strings. A later call with the same name replaces that scout's earlier
    // list.
    cache.updateScoutResult("StarMicronicsUsbScout", listOf(usb))
    cache.updateScoutResult("StarMicronicsTcpScout", listOf(tcp))
    assertEquals(setOf(usb.id, tcp.id), tracker.availablePrinters().map { it.id }.toSet())

    // The USB printer is unplugged: only that scout's printer goes.
    cache.updateScoutResult("StarMicronicsUsbScout", emptyList())
    assertEquals(setOf(tcp.id), tracker.availablePrinters().map { it.id }.toSet())
  }
}
