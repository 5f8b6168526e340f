package com.squareup.customreport.data.util

import com.squareup.customreport.data.SalesDiscount
import com.squareup.customreport.data.SalesItem
import com.squareup.customreport.data.SalesPaymentMethod
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/** The response's top-level reports grouped by [groupByType]. */
fun CustomReportResponse.getReportsByGroupType(groupByType: GroupByType): List<CustomReport> =
  custom_report.filter { it.group_by_type == groupByType }

private val CustomReport.name: NameOrTranslationType
  get() = group_by_value?.name ?: NameOrTranslationType.Builder().build()

private fun zeroOr(money: Money?, currencyOf: Money?): Money =
  money ?: Money(0L, currencyOf?.currency_code)

/** An item report (its variations as sub-items): the units sold and their gross sales. */
fun CustomReport.toSalesItem(): SalesItem = SalesItem(
    name = name,
    count = aggregate?.item_count ?: 0L,
    grossSales = zeroOr(aggregate?.net?.gross_sales_money, aggregate?.net?.total_collected_money),
    subItems = sub_report.map { it.toSalesItem() }
)

/** A category report (its items as sub-items). */
fun CustomReport.toSalesCategory(): SalesItem = toSalesItem()

/** A category of the aggregate report, rolled up with its items. */
fun CustomReport.toCategoryRollups(): SalesItem = toSalesItem()

/** A discount report: how often the discount was applied and how much it took off. */
fun CustomReport.toSalesDiscount(): SalesDiscount = SalesDiscount(
    name = name,
    count = aggregate?.item_count ?: 0L,
    discountMoney = zeroOr(aggregate?.net?.discount_money, aggregate?.net?.total_collected_money)
)

/**
 * A payment method report: what the method collected, in the currency of [totalMoney], and its
 * share of [totalMoney] (none when nothing was collected).
 */
fun CustomReport.toSalesPaymentMethod(totalMoney: Money): SalesPaymentMethod {
  val netCollected = zeroOr(aggregate?.net?.total_collected_money, totalMoney)
  return SalesPaymentMethod(
      paymentMethod = group_by_value?.payment_method ?: PaymentMethod.OTHER,
      netCollected = netCollected,
      percentage = totalMoney.amount?.takeIf { it != 0L }
          ?.let { Percentage.fromRate((netCollected.amount ?: 0L).toDouble() / it) }
  )
}
