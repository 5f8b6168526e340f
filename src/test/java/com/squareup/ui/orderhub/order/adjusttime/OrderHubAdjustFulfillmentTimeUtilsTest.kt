/*
 * Builds OrderHubAdjustFulfillmentTimeUtils with a clock fixed at a chosen instant. Each
 * collaborator the picker start time should not touch is replaced by a proxy that fails when
 * called. The test asks for today's start time with ten minutes of lead at five minutes before
 * midnight and expects LocalTime.MAX.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.time.CurrentTimeZone
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** The earliest time the custom time picker offers for the chosen date. */
class OrderHubAdjustFulfillmentTimeUtilsTest {
  /**
   * Every call on this proxy throws, including toString, equals and hashCode, so the test fails
   * loudly if the code under test reaches such a collaborator.
   */
  private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
      error("unused")
    } as T

  private fun utilsAt(now: ZonedDateTime): OrderHubAdjustFulfillmentTimeUtils {
    val patterns = OrderManagerDateTimePatterns()
    val res = unused<Res>()
    val formatter = DateAndTimeFormatter(unused<CurrentTimeZone>(), res, patterns)
    return OrderHubAdjustFulfillmentTimeUtils(
      unused<Features>(),
      object : CurrentTime {
        // Each call returns the same instant, so the result does not depend on when the test runs.
        override fun zonedDateTime(): ZonedDateTime = now
      },
      formatter,
      res,
      RelativeDateAndTimeFormatter(res, formatter, patterns),
      AccountStatusSettings(null, null, null, null, null, null),
      patterns
    )
  }

  @Test fun todayLateInTheEveningOffersNoTimeOfToday() {
    val now = ZonedDateTime.of(2026, 3, 10, 23, 55, 0, 0, ZoneOffset.UTC)
    // 23:55 plus ten minutes is 00:05 of the next day, so no time of today is far enough ahead.
    assertEquals(LocalTime.MAX, utilsAt(now).getTimePickerStartTime(now.toLocalDate(), 10L))
  }
}
