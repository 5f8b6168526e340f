package com.squareup.account

import android.location.Location
import com.squareup.logging.RemoteLogger
import com.squareup.util.Clock
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** The server clock trusts the device within a minute, and reports an impossible time. */
class ServerClockTest {
  private var now = 0L
  private var elapsed = 0L
  private val clock = object : Clock {
    override val currentTimeMillis get() = now
    override val elapsedRealtime get() = elapsed
    override val uptimeMillis get() = elapsed
    override val timeZone: TimeZone get() = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = Calendar.getInstance()
    override fun withinPast(location: Location, millis: Long) = false
  }
  private val warnings = mutableListOf<Pair<Throwable, String?>>()
  private val logger = object : RemoteLogger {
    override fun w(throwable: Throwable) {
      warnings += throwable to null
    }

    override fun w(throwable: Throwable, message: String) {
      warnings += throwable to message
    }
  }

  private fun serverClock() = ServerClock(Observable.never(), clock, logger) { Thread.currentThread() }

  @Test fun deviceTimeWinsWithinAMinuteAndANegativeTimeIsReported() {
    now = 1_000_000L
    elapsed = 10_000L
    val serverClock = serverClock()
    // The device moves 30 s past the extrapolated time: still trusted.
    now += 30_000L
    assertEquals(Date(1_030_000L), serverClock.currentTime)
    // 100 s past: the extrapolated boot time plus elapsed time is used instead.
    now += 70_000L
    assertEquals(Date(1_000_000L), serverClock.currentTime)
    assertEquals(emptyList<Any>(), warnings)

    // A device clock set before the epoch, with nothing from the server, falls back to the epoch.
    now = -5_000L
    elapsed = 0L
    assertEquals(Date(0L), serverClock().currentTime)
    assertEquals("Unexpected system clock value: -5000", warnings.single().first.message)
    assertEquals("currentTimeMillis: -5000, elapsedRealtime: 0", warnings.single().second)
  }
}
