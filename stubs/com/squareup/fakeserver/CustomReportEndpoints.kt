// Part of the back-end stand-in: the custom sales report. The report is worked out on each call from
// the account's processed transactions that TransactionHistoryEndpoints works out from its bills:
// those between the request's begin and end times are summed, and grouped as the
// request asks (the whole range, the payment method, or the hour, day of the week, day or month
// in the request's zone). A transaction's total is its net sales and what it collected; its gross
// sales are those before the discounts (negative amounts) that its item lines applied. A card
// tender makes it a card payment, any other a cash one. Grouped by item or category, the
// transactions' bills give their item lines (a line's total its net, before its discounts its gross),
// each summed under its item's name or its category's
// (No category without one), an item's lines under their variation's name (the default variation
// without one). By discount, the discounts applied to the item lines are summed under their names;
// the other groups' discount money is the sum of those of their bills' item lines. A request that
// names a device counts only the bills with a tender that device took (its client id): refunds,
// which have none, are then left out.
package com.squareup.fakeserver

import com.squareup.protos.beemo.api.v3.reporting.Aggregate
import com.squareup.protos.beemo.api.v3.reporting.AggregateNet
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.protos.client.bills.Itemization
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
      val account = request.session!!.account
      val bills = BillHistoryEndpoints.store(server)
      val sales = TransactionHistoryEndpoints.matching(
          server,
          account,
          ListTransactionsRequest(start_time = report.begin_time, end_time = report.end_time)
      ).filter { sale ->
        report.device_id == null ||
            bills.byId(account, sale.server_id)?.tender.orEmpty().any { it.client_details?.client_id == report.device_id }
      }
      protoReply(
          CustomReportResponse.ADAPTER,
          CustomReportResponse.Builder().custom_report(reports(sales, report.group_by_type, zone) {
            bills.byId(account, it.server_id)?.cart?.line_items?.itemization.orEmpty()
          }).build()
      )
    }
  }

  /** The reports of item [lines] grouped by the first of [groupBy]: by item or category name. */
  private fun lineReports(lines: List<Itemization>, groupBy: List<GroupByType>): List<CustomReport> {
    val type = groupBy.firstOrNull() ?: return emptyList()
    val named: (Itemization) -> NameOrTranslationType = when (type) {
      GroupByType.ITEM -> { line -> NameOrTranslationType.Builder().name(line.read_only_display_details?.item?.name).build() }
      GroupByType.ITEM_VARIATION -> { line ->
        line.configuration?.selected_options?.item_variation_details
            ?.let { it.read_only_display_details?.name ?: it.write_only_backing_details?.item_variation?.name }
            ?.let { NameOrTranslationType.Builder().name(it).build() }
            ?: NameOrTranslationType.Builder().translation_type(TranslationType.DEFAULT_ITEM_VARIATION).build()
      }
      GroupByType.ITEM_CATEGORY -> { line ->
        line.configuration?.category?.name?.let { NameOrTranslationType.Builder().name(it).build() }
            ?: NameOrTranslationType.Builder().translation_type(TranslationType.NO_CATEGORY).build()
      }
      else -> return emptyList()
    }
    return lines.groupBy(named).map { (name, grouped) ->
      CustomReport.Builder()
          .group_by_type(type)
          .group_by_value(GroupByValue.Builder().name(name).build())
          .aggregate(aggregate(grouped.mapNotNull { it.amounts?.total_money }, grouped.size.toLong(),
              grouped.sumOf { it.quantity?.toBigDecimal()?.toLong() ?: 1L }, discountsOf(grouped)))
          .sub_report(lineReports(grouped, groupBy.drop(1)))
          .build()
    }
  }

  /** The reports of the discounts applied to item [lines], by name: how often each applied and what it took off. */
  private fun discountReports(lines: List<Itemization>): List<CustomReport> =
    lines.flatMap { it.configuration?.selected_options?.discount.orEmpty() }
        .groupBy { it.read_only_display_details?.name ?: it.write_only_backing_details?.discount?.name }
        .map { (name, applied) ->
          val amounts = applied.mapNotNull { it.amounts?.applied_money }
          CustomReport.Builder()
              .group_by_type(GroupByType.DISCOUNT)
              .group_by_value(GroupByValue.Builder().name(NameOrTranslationType.Builder().name(name).build()).build())
              .aggregate(Aggregate.Builder()
                  .net(AggregateNet.Builder().discount_money(Money(amounts.sumOf { it.amount ?: 0L }, amounts.firstOrNull()?.currency_code)).build())
                  .item_count(applied.size.toLong())
                  .build())
              .build()
        }

  /** The reports of [sales] grouped by the first of [groupBy], each with its sub-reports. */
  private fun reports(
    sales: List<TransactionSummary>,
    groupBy: List<GroupByType>,
    zone: ZoneId,
    linesOf: (TransactionSummary) -> List<Itemization>
  ): List<CustomReport> {
    val type = groupBy.firstOrNull() ?: return emptyList()
    if (type == GroupByType.ITEM || type == GroupByType.ITEM_CATEGORY) return lineReports(sales.flatMap(linesOf), groupBy)
    if (type == GroupByType.DISCOUNT) return discountReports(sales.flatMap(linesOf))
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
          .aggregate(aggregate(grouped.mapNotNull { it.total_money }, grouped.size.toLong(), null,
              discountsOf(grouped.flatMap(linesOf))))
          .sub_report(reports(grouped, groupBy.drop(1), zone, linesOf))
          .build()
    }
  }

  /** What the discounts applied to item [lines] took off, as the bills give them (negative). */
  private fun discountsOf(lines: List<Itemization>): List<Money> =
    lines.flatMap { it.configuration?.selected_options?.discount.orEmpty() }.mapNotNull { it.amounts?.applied_money }

  private fun aggregate(amounts: List<Money>, count: Long, itemCount: Long?, discounts: List<Money>): Aggregate {
    val currency = amounts.firstNotNullOfOrNull { it.currency_code }
    val total = Money(amounts.sumOf { it.amount ?: 0L }, currency)
    val discount = Money(discounts.sumOf { it.amount ?: 0L }, currency)
    val gross = Money(total.amount!! - discount.amount!!, currency)
    return Aggregate.Builder()
        .net(
            AggregateNet.Builder()
                .gross_sales_money(gross)
                .item_gross_sales_money(gross)
                .net_sales_money(total)
                .total_collected_money(total)
                .net_total_money(total)
                .discount_money(discount)
                .build()
        )
        .transaction_count(count)
        .item_count(itemCount)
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
