package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.orders.model.Order

/** Builds the order an orders payment is taken for. */
interface OrderFactory {
  /** The order for [checkoutCart]: one line per itemization of its bills cart. */
  fun createOrder(checkoutCart: CheckoutCart): Order
}
