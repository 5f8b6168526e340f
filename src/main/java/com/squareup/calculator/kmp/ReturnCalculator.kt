package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency

/**
 * The only implementation shown accepts only single-quantity CUSTOM_AMOUNT return line items.
 */
interface ReturnCalculator {

  /**
   * Given an order it embeds the returns and their amounts into the order
   */
  fun calculateReturns(order: Order, currency: Currency): Order
}
