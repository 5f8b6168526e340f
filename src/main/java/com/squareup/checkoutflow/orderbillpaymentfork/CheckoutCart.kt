package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.protos.client.bills.Cart

/** The cart a payment is decided for, as the bills cart proto. */
data class CheckoutCart(
  val billsCartProto: Cart
)
