/*
 * Fills in the money fields of an order's returns and the order's return and net amounts.
 * calculateReturns rewrites each return line item so that its gross and total equal its base
 * price, with zero tax and discount, and sums those base amounts into return_amounts. netAmounts
 * then subtracts return_amounts from the order's own totals field by field, using the private
 * Money.minus. An order with returns but no line items instead has its totals cleared and gets no
 * net_amounts.
 */
package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Embeds single quantity CUSTOM_AMOUNT returns and their amounts into an order.
 */
internal class ReturnCalculatorImpl : ReturnCalculator {

  override fun calculateReturns(
    order: Order,
    currency: Currency
  ): Order {

    // This total grows inside the map below, so it holds the full sum only after returns is built;
    // for example, return lines of 500 and 250 give 750.
    var returnsTotal = 0L

    val zeroMoney = Money(0L, currency)

    val returns = order.returns.map { `return` ->
      val returnLineItems = `return`.return_line_items.map { returnLineItem ->
        check(returnLineItem.quantity == "1") { "Only single quantity returns allowed" }
        check(returnLineItem.item_type == Order.LineItem.ItemType.CUSTOM_AMOUNT) { "Only CUSTOM_AMOUNT returns are allowed" }
        // A missing base price or a missing amount throws NullPointerException here.
        val base = returnLineItem.base_price_money!!
        returnsTotal += base.amount!!
        returnLineItem.copy(
          base_price_money = base,
          gross_return_money = base,
          total_tax_money = zeroMoney,
          total_discount_money = zeroMoney,
          total_money = base,
        )
      }

      `return`.copy(
        return_line_items = returnLineItems
      )
    }

    val returnAmounts = Order.MoneyAmounts(
      total_money = Money(returnsTotal, currency),
      tax_money = zeroMoney,
      discount_money = zeroMoney,
      tip_money = zeroMoney,
      service_charge_money = zeroMoney
    )

    // With no returns the total is 0, so net_amounts equals the order's own totals.
    return if (order.returns.isEmpty()) {
      order.copy(
        return_amounts = null,
        net_amounts = netAmounts(order, returnAmounts)
      )
    } else {
      // With returns, net_amounts is recomputed only when the order has line items.
      val appliedAmountsToReturns = order.copy(
        returns = returns,
        return_amounts = returnAmounts,
        net_amounts = null
      )
      if (order.line_items.isEmpty()) {
        // Clears the order totals
        appliedAmountsToReturns.copy(
          total_money = null,
          total_tax_money = null,
          total_discount_money = null,
          total_tip_money = null,
          total_service_charge_money = null
        )
      } else {
        appliedAmountsToReturns.copy(net_amounts = netAmounts(order, returnAmounts))
      }
    }
  }

  /**
   * Apply essentially netAmounts - returnAmount
   */
  private fun netAmounts(
    order: Order,
    returnAmounts: Order.MoneyAmounts?
  ): Order.MoneyAmounts {

    val _total_discount_money = order.total_discount_money
    val _total_tax_money = order.total_tax_money
    val _total_service_charge_money = order.total_service_charge_money
    val _total_tip_money = order.total_tip_money
    val _total_money = order.total_money

    val amounts = Order.MoneyAmounts(
      total_money = _total_money,
      tax_money = _total_tax_money,
      discount_money = _total_discount_money,
      tip_money = _total_tip_money,
      service_charge_money = _total_service_charge_money,
    )

    // Discount, tax, service charge and total must be non-null on the order, or !! throws; a null
    // tip stays null. For example, a total of 1000 minus a return total of 300 gives 700, while a
    // tax of 80 minus zero stays 80.
    return Order.MoneyAmounts(
      discount_money = amounts.discount_money!!.minus(returnAmounts?.discount_money),
      tax_money = amounts.tax_money!!.minus(returnAmounts?.tax_money),
      service_charge_money = amounts.service_charge_money!!.minus(returnAmounts?.service_charge_money),
      tip_money = amounts.tip_money?.minus(returnAmounts?.tip_money) ?: amounts.tip_money,
      total_money = amounts.total_money!!.minus(returnAmounts?.total_money),
    )
  }

  /**
   * Subtracts the amount of [otherMoney] from this [Money], keeping this currency.
   * A null [otherMoney] or a null amount on it counts as zero.
   */
  private fun Money.minus(otherMoney: Money?): Money {

    // The receiver's currency is kept without being compared to otherMoney's.
    return Money(
      currency = currency,
      amount = amount!!.minus(otherMoney?.amount ?: 0L)
    )
  }
}
