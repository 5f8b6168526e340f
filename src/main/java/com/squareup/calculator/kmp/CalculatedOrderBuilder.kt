package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order
import pelvirix.com.squareup.protos.connect.v2.common.Currency

/**
 * A builder class for adjusting the protos and total on an order
 */
internal interface CalculatedOrderBuilder {

  /**
   * Builds a [Order] with adjusted amounts for total, line items, taxes,
   * discounts, service charges and tips.
   */
  fun buildCalculatedOrder(
    order: Order,
    adjuster: TaxAndDiscountAdjuster,
    currency: Currency,
    returnCalculator: ReturnCalculator
  ): Order
}
