/*
 * Cart amount discounts are recomputed from the wrapped order's applied discounts on every read
 * rather than stored.
 */
package com.squareup.splitticket

import com.squareup.checkout.Discount
import com.squareup.payment.Order

data class RealFosterState(override val order: Order) : FosterState {
  override val cartAmountDiscounts: List<Discount>
    get() = order.allAppliedDiscountsInDisplayOrder.values.filter { it.isCartScopeAmountDiscount }
}
