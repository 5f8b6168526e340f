/*
 * Drives StarMicronicsPrinter directly, with a fixed clock and a thread enforcer that names a
 * different thread as the main one. It checks that printing a bitmap and opening the cash drawer
 * both succeed over TCP ports. It also checks the dots per line for a TSP143, and that an empty
 * port name yields a busy failure.
 */
package com.squareup.print

import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.squareup.printers.ConnectionType
import com.squareup.printers.PrintAttempt
import com.squareup.printers.PrintTimingData
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Clock
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StarMicronicsPrinterTest {
  private val clock = object : Clock {
    override val currentTimeMillis: Long get() = 0L
    override val elapsedRealtime: Long get() = 0L
    override val uptimeMillis: Long get() = 0L
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance(timeZone)
  }

  // The printer refuses the main thread; the test thread stands for the main thread here.
  private val mainThreadElsewhere = ThreadEnforcer { Thread(Runnable {}) }

  /**
   * Every printer shares one fixed address. Its id is the port name prefixed with "id-".
   */
  private fun printer(model: String, portName: String) = StarMicronicsPrinter(
      StarMicronicsPrinter.MANUFACTURER, model, ConnectionType.TCP, "id-$portName", portName,
      "10.0.0.5", RuntimeEnvironment.getApplication(), clock, mainThreadElsewhere
  )

  @Test fun printsABitmapThroughTheExtensionCommandBuilder() {
    // A 16 × 4 bitmap filled with black.
    val bitmap = Bitmap.createBitmap(16, 4, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.BLACK)

    // Passes the empty timing data, so no timings are recorded for this print.
    val attempt = printer("POP10", "TCP:10.0.0.5").performPrint(bitmap, PrintTimingData.EMPTY_INSTANCE)

    assertEquals(PrintAttempt.Result.SUCCESS, attempt.result)
  }

  @Test fun opensTheCashDrawer() {
    val attempt = printer("TSP143", "TCP:10.0.0.6").performOpenCashDrawer()

    assertEquals(PrintAttempt.Result.SUCCESS, attempt.result)
  }

  @Test fun aThreeInchModelRendersFullWidthLines() {
    assertEquals(576, printer("TSP143", "TCP:10.0.0.7").bitmapRenderingSpecs.dotsPerLine)
  }

  @Test fun aPortThatNeverOpensIsReportedBusy() {
    val attempt = printer("TSP143", "").performOpenCashDrawer()

    assertEquals(PrintAttempt.Result.PRINTER_BUSY_FAILURE, attempt.result)
  }
}
