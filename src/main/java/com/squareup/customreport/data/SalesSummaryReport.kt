package com.squareup.customreport.data

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/** The totals of a range, and of the range it is compared with when there is one. */
sealed class SalesSummaryReport : Parcelable

@Parcelize
object NoSalesSummaryReport : SalesSummaryReport()

@Parcelize
data class WithSalesSummaryReport(
  val salesSummary: SalesSummary,
  val comparisonSalesSummary: SalesSummary?
) : SalesSummaryReport()

/**
 * The sales totals of a range. Gross sales are item sales plus service charges, shown apart when
 * [displayGrossSalesBreakdown]; [cashRounding] is null where cash isn't rounded.
 */
@Parcelize
data class SalesSummary(
  val grossSales: Money,
  val itemGrossSales: Money,
  val serviceCharges: Money,
  val refunds: Money,
  val discounts: Money,
  val netSales: Money,
  val tax: Money,
  val tips: Money,
  val giftCardSales: Money,
  val credit: Money,
  val cashRounding: Money?,
  val total: Money,
  val averageSale: Money,
  val salesCount: Long,
  val displayGrossSalesBreakdown: Boolean
) : Parcelable
