/*
 * Checks how the timecard summary payload factory turns a workday's job summaries into printable
 * text: one employee total of paid hours, plus one section per shift with its title, hours and
 * start time. A clock frozen at epoch zero in UTC and a US merchant country fix the time zone and
 * number formats, so the expected strings are the same on any machine.
 */
package com.squareup.print.payload

import com.squareup.CountryCode
import com.squareup.permissions.Employee
import com.squareup.protos.client.timecards.JobInfo
import com.squareup.protos.client.timecards.StopTimecardResponse.WorkdayShiftSummary
import com.squareup.protos.client.timecards.StopTimecardResponse.WorkdayShiftSummary.JobSummary
import com.squareup.protos.common.time.DateTime
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.EmployeesEntity
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Clock
import com.squareup.util.Res
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the application whose real resources the factory formats its strings from.
 */
@RunWith(RobolectricTestRunner::class)
class TimecardsSummaryPayloadFactoryTest {
  private val clock = object : Clock {
    override val currentTimeMillis = 0L
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar get() = GregorianCalendar(timeZone)
  }
  /**
   * Only the resources, account settings, clock, country code provider and version string are
   * given; this path runs with every other dependency left null.
   */
  private val factory = TimecardsSummaryPayloadFactory(
    Res.RealRes(RuntimeEnvironment.getApplication().resources),
    AccountStatusSettings(null, { AccountStatusResponse.Builder().build() }, null, null, null, null),
    null, null, null, null, null, null, null, null, null, clock,
    object : MerchantCountryCodeProvider { override val countryCode = CountryCode.US }, null, "1.0"
  )

  /**
   * Hours since the epoch become microseconds: hour 13 is 13 × 3,600,000,000 = 46,800,000,000,000
   * µs, which is 1 PM UTC.
   */
  private fun at(hour: Long) = DateTime.Builder().instant_usec(hour * 3_600_000_000L).tz_name(listOf("UTC")).build()

  /**
   * A null title leaves the job info out, and that shift then prints under a numbered name.
   */
  private fun shift(title: String?, from: Long, to: Long, paidSeconds: Long) =
    JobSummary(title?.let { JobInfo(it) }, at(from), at(to), paidSeconds)

  @Test fun theSummaryTotalsThePaidHoursOfEveryShiftAndNumbersUntitledShifts() {
    val employee = Employee.fromEmployeesEntity(EmployeesEntity.Builder().token("e-1").first_name("Ann").build())
    val payload = factory.fromEmployeeAndShiftSummary(
      employee, WorkdayShiftSummary(listOf(shift(null, 9, 12, 3 * 3600), shift("Barista", 13, 15, 5400)))
    )

    // Hours come from paid seconds, not from clock spans: 10,800 s + 5,400 s = 16,200 s = 4.50 h,
    // although the second shift spans two clock hours.
    assertEquals("4.50", payload.employeeSummarySection.totalHours)
    assertEquals(listOf("Shift 1", "Barista"), payload.shiftSections.map { it.title })
    assertEquals(listOf("3.00", "1.50"), payload.shiftSections.map { it.totalHours })
    assertEquals("1:00 PM", payload.shiftSections[1].startTime)
  }
}
