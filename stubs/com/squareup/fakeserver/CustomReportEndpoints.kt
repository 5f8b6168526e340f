// Part of the back-end stand-in: the custom sales report. The report is worked out on each call from
// the account's processed transactions that TransactionHistoryEndpoints works out from its bills:
// those between the request's begin and end times are summed, and grouped as the
// request asks (the whole range, the payment method, or the hour, day of the week, day or month
// in the request's zone). A transaction's total is its gross and net sales and what it collected;
// a card tender makes it a card payment, any other a cash one. The transactions carry no items,
// categories, discounts or device, so those groupings have no reports and no device is filtered.
package com.squareup.fakeserver

import com.squareup.protos.beemo.api.v3.reporting.Aggregate
import com.squareup.protos.beemo.api.v3.reporting.AggregateNet
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.TransactionSummary
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

object CustomReportEndpoints : Endpoints {
  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/reports/custom", authenticated = true) { request ->
      val report = request.proto(CustomReportRequest.ADAPTER)
      val zone = report.tz_name?.let { ZoneId.of(it) } ?: ZoneId.of("UTC")
      val sales = TransactionHistoryEndpoints.matching(
          server,
          request.session!!.account,
          ListTransactionsRequest(start_time = report.begin_time, end_time = report.end_time)
      )
      protoReply(
          CustomReportResponse.ADAPTER,
          CustomReportResponse.Builder().custom_report(reports(sales, report.group_by_type, zone)).build()
      )
    }
  }

  /** The reports of [sales] grouped by the first of [groupBy], each with its sub-reports. */
  private fun reports(
    sales: List<TransactionSummary>,
    groupBy: List<GroupByType>,
    zone: ZoneId
  ): List<CustomReport> {
    val type = groupBy.firstOrNull() ?: return emptyList()
    val groups: Map<GroupByValue, List<TransactionSummary>> = when (type) {
      GroupByType.NONE -> if (sales.isEmpty()) emptyMap() else mapOf(GroupByValue.Builder().build() to sales)
      GroupByType.PAYMENT_METHOD -> sales.groupBy {
        GroupByValue.Builder()
            .payment_method(if (it.has_card_tender == true) PaymentMethod.CREDIT else PaymentMethod.CASH)
            .build()
      }
      GroupByType.HOUR_OF_DAY, GroupByType.DAY_OF_WEEK, GroupByType.DAY, GroupByType.MONTH ->
        sales.groupBy { GroupByValue.Builder().begin_time(periodStart(it, type, zone)).build() }
      else -> emptyMap()
    }
    return groups.map { (value, grouped) ->
      CustomReport.Builder()
          .group_by_type(type)
          .group_by_value(value)
          .aggregate(aggregate(grouped))
          .sub_report(reports(grouped, groupBy.drop(1), zone))
          .build()
    }
  }

  private fun aggregate(sales: List<TransactionSummary>): Aggregate {
    val currency = sales.firstNotNullOfOrNull { it.total_money?.currency_code }
    val total = Money(sales.sumOf { it.total_money?.amount ?: 0L }, currency)
    return Aggregate.Builder()
        .net(
            AggregateNet.Builder()
                .gross_sales_money(total)
                .item_gross_sales_money(total)
                .net_sales_money(total)
                .total_collected_money(total)
                .net_total_money(total)
                .build()
        )
        .transaction_count(sales.size.toLong())
        .build()
  }

  /** The start of the hour, day or month [sale] was taken in; by day for the day of the week. */
  private fun periodStart(sale: TransactionSummary, type: GroupByType, zone: ZoneId): DateTime {
    val usec = sale.created_at?.instant_usec ?: 0L
    val at = ZonedDateTime.ofInstant(Instant.ofEpochSecond(usec / 1_000_000L), zone)
    val start = when (type) {
      GroupByType.HOUR_OF_DAY -> at.truncatedTo(ChronoUnit.HOURS)
      GroupByType.MONTH -> at.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)
      else -> at.truncatedTo(ChronoUnit.DAYS)
    }
    return DateTime.Builder().instant_usec(start.toEpochSecond() * 1_000_000L).tz_name(listOf(zone.id)).build()
  }
}
