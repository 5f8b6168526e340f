package com.squareup.customreport.data

import android.os.Parcelable
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import kotlinx.parcelize.Parcelize

/** An item, variation or category of a report: how many sold and for how much. */
@Parcelize
data class SalesItem(
  val name: NameOrTranslationType,
  val count: Long,
  val grossSales: Money,
  val subItems: List<SalesItem>
) : Parcelable

/** A discount of a report: how often it was applied and how much it took off. */
@Parcelize
data class SalesDiscount(
  val name: NameOrTranslationType,
  val count: Long,
  val discountMoney: Money
) : Parcelable

/** What a way of paying collected, net of refunds, and its share of the total collected. */
@Parcelize
data class SalesPaymentMethod(
  val paymentMethod: PaymentMethod,
  val netCollected: Money,
  val percentage: Percentage?
) : Parcelable

sealed class SalesDiscountsReport : Parcelable

@Parcelize
object NoSalesDiscountsReport : SalesDiscountsReport()

@Parcelize
data class WithSalesDiscountsReport(val discounts: List<SalesDiscount>) : SalesDiscountsReport()

sealed class SalesTopItemsReport : Parcelable

@Parcelize
object NoSalesTopItemsReport : SalesTopItemsReport()

@Parcelize
data class WithSalesTopItemsReport(val topItems: List<SalesItem>) : SalesTopItemsReport()

sealed class SalesTopCategoriesReport : Parcelable

@Parcelize
object NoSalesTopCategoriesReport : SalesTopCategoriesReport()

@Parcelize
data class WithSalesTopCategoriesReport(
  val topCategories: List<SalesItem>
) : SalesTopCategoriesReport()

sealed class SalesCategoryRollupsReport : Parcelable

@Parcelize
object NoSalesCategoryRollupsReport : SalesCategoryRollupsReport()

@Parcelize
data class WithSalesCategoryRollupsReport(
  val categoryRollups: List<SalesItem>
) : SalesCategoryRollupsReport()

sealed class SalesPaymentMethodsReport : Parcelable

@Parcelize
object NoSalesPaymentMethodsReport : SalesPaymentMethodsReport()

/** The ways of paying, with the fees taken, the total collected and what is left after fees. */
@Parcelize
data class WithSalesPaymentMethodsReport(
  val paymentMethods: List<SalesPaymentMethod>,
  val fees: Money?,
  val totalCollectedMoney: Money?,
  val netTotalMoney: Money?
) : SalesPaymentMethodsReport()
