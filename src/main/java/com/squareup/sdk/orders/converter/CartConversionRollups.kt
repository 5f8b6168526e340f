package com.squareup.sdk.orders.converter

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.sdk.orders.converter.carttoorder.convertToOrderComp
import com.squareup.sdk.orders.converter.carttoorder.convertToOrderDiscount
import com.squareup.sdk.orders.converter.carttoorder.discountUid

/**
 * The taxes and discounts of one converted order (or of one return), rolled up from the cart: a cart
 * repeats a fee or a discount on every itemization it applies to, while an order holds each tax and
 * discount once and lets its line items point at it by uid. A tax or discount is keyed by its
 * catalog fee or discount id, or by its line item id when it has none.
 */
class CartConversionRollups(
  val taxes: List<Order.LineItem.Tax>,
  val discounts: List<Order.LineItem.Discount>,
  val comps: List<Order.Comp>
) {
  fun hasTax(uid: String): Boolean = taxes.any { it.uid == uid }

  fun hasDiscount(uid: String): Boolean = discounts.any { it.uid == uid }

  companion object {
    /**
     * [orderFees] and [orderDiscounts] are the cart-wide lists, whose applied amounts are totals;
     * [lineItemFees] and [lineItemDiscounts] are the applications to single line items (or service
     * charges). A tax or discount found only in the latter gets the sum of its applications. A tax
     * that no line item applies is an order-level tax. Each entry comes with the key path it was
     * found under, for the fields it loses.
     */
    fun create(
      orderFees: List<Pair<FeeLineItem, Path>>,
      lineItemFees: List<Pair<FeeLineItem, Path>>,
      orderDiscounts: List<Pair<DiscountLineItem, Path>>,
      lineItemDiscounts: List<Pair<DiscountLineItem, Path>>
    ): ConversionResult<CartConversionRollups> {
      val lineItemTaxUids = lineItemFees.mapNotNull { it.first.taxUid() }.toSet()
      val (taxes, taxesLostData) = rollUp(orderFees, lineItemFees, { it.taxUid() }) { fee, appliedMoney, path ->
        val scope = if (fee.taxUid() in lineItemTaxUids) {
          Order.LineItem.Tax.Scope.LINE_ITEM
        } else {
          Order.LineItem.Tax.Scope.ORDER
        }
        fee.convertToOrderTax(appliedMoney, scope, path)
      }.decompose()
      val (discounts, discountsLostData) =
        rollUp(orderDiscounts, lineItemDiscounts, { it.discountUid() }) { discount, appliedMoney, path ->
          discount.convertToOrderDiscount(appliedMoney, path)
        }.decompose()
      val comps = (orderDiscounts + lineItemDiscounts)
        .distinctBy { it.first.discountUid() }
        .mapNotNull { it.first.convertToOrderComp() }
      return ConversionResult(
        CartConversionRollups(taxes, discounts, comps),
        taxesLostData + discountsLostData
      )
    }

    private fun <L, T> rollUp(
      orderLevel: List<Pair<L, Path>>,
      lineLevel: List<Pair<L, Path>>,
      uidOf: (L) -> String?,
      convert: (L, com.squareup.protos.common.Money?, Path) -> ConversionResult<T>
    ): List<ConversionResult<T>> {
      val results = mutableListOf<ConversionResult<T>>()
      val seen = mutableSetOf<String>()
      for ((entry, path) in orderLevel) {
        val uid = uidOf(entry) ?: continue
        if (!seen.add(uid)) continue
        results += convert(entry, entry.appliedMoney(), path)
      }
      lineLevel.filter { (entry, _) -> uidOf(entry)?.let { it !in seen } == true }
        .groupBy { (entry, _) -> uidOf(entry)!! }
        .forEach { (uid, applications) ->
          seen += uid
          val (first, path) = applications.first()
          results += convert(first, applications.map { it.first.appliedMoney() }.sumMoney(), path)
        }
      return results
    }

    private fun Any?.appliedMoney(): com.squareup.protos.common.Money? = when (this) {
      is FeeLineItem -> amounts?.applied_money
      is DiscountLineItem -> amounts?.applied_money
      else -> null
    }
  }
}

/** The sum of the amounts given, in the currency of the first; null when none has an amount. */
internal fun List<com.squareup.protos.common.Money?>.sumMoney(): com.squareup.protos.common.Money? {
  val moneys = filterNotNull().filter { it.amount != null }
  if (moneys.isEmpty()) return null
  return com.squareup.protos.common.Money(moneys.sumOf { it.amount!! }, moneys.first().currency_code)
}
