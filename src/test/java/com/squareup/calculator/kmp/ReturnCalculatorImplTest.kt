/*
 * Runs ReturnCalculatorImpl on an order with one 1,000-cent line item and one return of a 300-cent
 * custom amount, and checks the two totals it reports. Tax, discount and service charge are all
 * zero, so the net is plain subtraction: 1,000 − 300 = 700.
 */
package com.squareup.calculator.kmp

import org.junit.Assert.assertEquals
import org.junit.Test
import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency
import pelvirix.com.squareup.protos.connect.v2.common.Money

class ReturnCalculatorImplTest {
  private fun usd(cents: Long) = Money(amount = cents, currency = Currency.USD)

  @Test fun netAmountsAreTheOrderTotalsLessItsReturns() {
    val order = Order(
        line_items = listOf(Order.LineItem(uid = "tea", quantity = "1", base_price_money = usd(1_000))),
        returns = listOf(
            Order.Return(
                return_line_items = listOf(
                    Order.ReturnLineItem(
                        quantity = "1",
                        item_type = Order.LineItem.ItemType.CUSTOM_AMOUNT,
                        base_price_money = usd(300)
                    )
                )
            )
        ),
        total_money = usd(1_000),
        total_tax_money = usd(0),
        total_discount_money = usd(0),
        total_service_charge_money = usd(0)
    )

    // The currency is passed apart from the order's money values, which are all USD here.
    val result = ReturnCalculatorImpl().calculateReturns(order, Currency.USD)

    assertEquals(300L, result.return_amounts!!.total_money!!.amount)
    assertEquals(700L, result.net_amounts!!.total_money!!.amount)
  }
}
