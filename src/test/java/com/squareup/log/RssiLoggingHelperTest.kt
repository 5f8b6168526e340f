/*
 * Feeds two RSSI readings for one reader into RssiLoggingHelper and checks that the mean and
 * variance it reports are exact, without rounding to whole numbers.
 */
package com.squareup.log

import com.squareup.util.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

/** The RSSI statistics of a reader's readings. */
class RssiLoggingHelperTest {
  private val clock = object : Clock {
    override val currentTimeMillis get() = 0L
    override val elapsedRealtime get() = 0L
    override val uptimeMillis get() = 0L
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance()
  }

  @Test fun meanAndVarianceKeepTheirFractions() {
    val helper = RssiLoggingHelper(clock)
    helper.addMeasurement("reader", -65)
    helper.addMeasurement("reader", -66)

    val statistics = helper.getStatistics("reader")

    // (-65 + -66) / 2 = -65.5.
    assertEquals(-65.5, statistics.mean, 1e-9)
    // Each reading is 0.5 from the mean, so the squared deviations sum to 0.5. Dividing by the
    // count of 2 gives 0.25; dividing by n - 1 would give 0.5.
    assertEquals(0.25, statistics.variance, 1e-9)
  }
}
