package com.squareup.splitticket

import com.squareup.checkout.Discount
import com.squareup.payment.Order

/**
 * This represents a data repo of state before we take any destructive actions
 */
interface FosterState {
  /**
   * Cart amount discounts in RealFosterState are derived from this order.
   */
  val order: Order
  /**
   * Cart amount discounts currently applied to [order]
   */
  val cartAmountDiscounts: List<Discount>
}
