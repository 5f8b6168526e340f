/*
 * Builds a real sales report repository that talks over HTTP to an in-process fake server, and
 * checks the figures it computes from seeded bills. repository() signs an owner in and adds the
 * session token to every request. It also fixes the zone to UTC and the clock to 18:00 today,
 * reports every feature as disabled and uses the US locale. Trampoline schedulers and an
 * unconfined dispatcher keep the calls on the test thread, so blockingGet returns the finished
 * result. Bills are put before the repository loads any report.
 */
package com.squareup.customreport.data

import com.google.gson.Gson
import com.squareup.activity.ActivityListTest
import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.ComparisonRange.SameWeekPreviousYear
import com.squareup.customreport.data.ComparisonRange.Yesterday
import com.squareup.customreport.data.EmployeeFiltersSelection.NoEmployeesSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.service.CustomReportService
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.time.CurrentTimeZone
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset.UTC
import org.threeten.bp.ZonedDateTime

/**
 * The sales report of a period, worked out by the back end from the account's payments: the day's
 * totals, payment methods and hourly chart; the week's, and compared with the same week a year
 * before (52 weeks back); the day compared with the day before; a day without sales.
 */
class RealSalesReportRepositoryTest {
  /**
   * JUnit makes a fresh instance for each test, so each test gets its own server, which stop
   * closes.
   */
  private val backEnd = FakeServer(0).start()
  private val today = LocalDate.of(2026, 3, 11)

  @After fun stop() {
    backEnd.close()
  }

  /**
   * The bill id carries the payment time, so two payments at the same moment would get the same
   * id; the local time is read as UTC, matching the zone given to the repository.
   */
  private fun pay(at: LocalDateTime, cents: Long, card: Boolean) = BillHistoryEndpoints.store(backEnd).put(
      "owner@example.com", ActivityListTest.bill("bill-$at", "Latte", cents, at.toInstant(UTC).toString(), card)
  )

  private fun repository(): RealSalesReportRepository {
    // The interceptor below attaches this session's token to every request as a Session
    // authorization header.
    val session = backEnd.sessions.signIn("owner@example.com")
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
          chain.proceed(
              chain.request().newBuilder().header("Authorization", "Session ${session.token}").build()
          )
        }
        .build()
    val service = RetrofitModule.provideAuthenticatedRetrofit(
        Server(backEnd.url), client, Schedulers.trampoline(), Schedulers.trampoline(),
        Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
    ).create(CustomReportService::class.java)
    val zone = object : CurrentTimeZone {
      override fun zoneId(): ZoneId = UTC
    }
    val now = object : CurrentTime {
      // At 18:00, both of today's payments, at 10:15 and 14:05, fall before now.
      override fun zonedDateTime(): ZonedDateTime = today.atTime(18, 0).atZone(UTC)
    }
    val features = object : Features {
      override fun isEnabled(feature: Features.Feature) = false
      override fun enabled(feature: Features.Feature): Observable<Boolean> = Observable.just(false)
    }
    val device = object : DeviceIdProvider {
      override fun getDeviceId(): DeviceId = DeviceId.InstallationId("device-1")
    }
    val store = RealRemoteCustomReportStore("user-1", "merchant-1", device, zone, service)
    // The last argument supplies the locale.
    return RealSalesReportRepository(now, zone, store, features) { Locale.US }
  }

  /**
   * For OneWeek the end is six days after the start, so the period spans seven days inclusive; any
   * other range ends on its start day.
   */
  private fun config(
    start: LocalDate,
    range: PresetRangeSelection,
    comparison: ComparisonRange = NoComparison
  ) = ReportConfig(
      startDate = start,
      endDate = if (range == PresetRangeSelection.OneWeek) start.plusDays(6) else start,
      startTime = ReportConfig.DEFAULT_START_TIME,
      endTime = ReportConfig.DEFAULT_END_TIME,
      allDay = true,
      thisDeviceOnly = false,
      includeItems = false,
      employeeFiltersSelection = NoEmployeesSelection,
      rangeSelection = range,
      comparisonRange = comparison
  )

  /**
   * Both casts throw if the call failed or returned another kind of report, so an unexpected
   * result fails the test at that point.
   */
  private fun RealSalesReportRepository.load(config: ReportConfig): WithSalesReport =
    ((salesReport(config, false).blockingGet() as Result.Success).result as WithSalesReport)

  @Test fun summarisesThePaymentsOfThePeriod() {
    pay(today.atTime(10, 15), 1_000, card = true)
    pay(today.atTime(14, 5), 500, card = false)
    pay(today.minusDays(1).atTime(9, 0), 2_500, card = true)
    // Ten days back lies outside both the day and the week checked, so it must not appear in any
    // total.
    pay(today.minusDays(10).atTime(9, 0), 9_900, card = true)
    // This payment is 366 days before today, so only the last-year comparison week takes it in.
    pay(LocalDate.of(2025, 3, 10).atTime(9, 0), 700, card = true)
    val repository = repository()

    val day = repository.load(config(today, PresetRangeSelection.OneDay))
    // 1,000 + 500 cents from today's two payments; yesterday's and older payments are left out.
    assertEquals(1_500L, day.salesSummaryReport.salesSummary.grossSales.amount)
    assertEquals(2L, day.salesSummaryReport.salesSummary.salesCount)
    // 1,500 / 2 = 750.
    assertEquals(750L, day.salesSummaryReport.salesSummary.averageSale.amount)
    // The card payment is expected as CREDIT and the other as CASH, in that order.
    assertEquals(
        listOf(PaymentMethod.CREDIT to 1_000L, PaymentMethod.CASH to 500L),
        (day.paymentMethodsReport as WithSalesPaymentMethodsReport).paymentMethods
            .map { it.paymentMethod to it.netCollected.amount }
    )
    val hours = day.salesChartReport as WithSalesChartReport
    assertEquals(SalesByHourOfDay, hours.type)
    // One point for each hour that had sales: 10:15 gives 10 and 14:05 gives 14.
    assertEquals(listOf(10, 14), hours.chartedSales.map { it.dateTime.hour })

    // The week runs from three days before today to three days after, which takes in today's two
    // payments and yesterday's: 1,000 + 500 + 2,500 = 4,000 cents over 3 sales.
    val week = repository.load(config(LocalDate.of(2026, 3, 8), PresetRangeSelection.OneWeek))
    assertEquals(4_000L, week.salesSummaryReport.salesSummary.total.amount)
    assertEquals(3L, week.salesSummaryReport.salesSummary.salesCount)
    assertEquals(SalesByDayOfWeek, (week.salesChartReport as WithSalesChartReport).type)
    // 52 weeks back is 364 days, so the compared week runs from 367 to 361 days before today and
    // holds only the 700-cent payment.
    val weekLastYear = repository.load(config(LocalDate.of(2026, 3, 8), PresetRangeSelection.OneWeek, SameWeekPreviousYear))
    assertEquals(700L, weekLastYear.salesSummaryReport.comparisonSalesSummary!!.netSales.amount)

    val compared = repository.load(config(today, PresetRangeSelection.OneDay, Yesterday))
    // Yesterday had one payment, of 2,500 cents.
    assertEquals(2_500L, compared.salesSummaryReport.comparisonSalesSummary!!.netSales.amount)

    // Two days before today has no payments, so the result expected is NoSalesReport rather than a
    // report of zeros.
    val quietDay = config(today.minusDays(2), PresetRangeSelection.OneDay)
    assertEquals(Result.Success(NoSalesReport), repository.salesReport(quietDay, false).blockingGet())
  }
}
