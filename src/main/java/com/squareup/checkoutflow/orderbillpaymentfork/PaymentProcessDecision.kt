package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.protos.common.Money

/** Which way a payment goes. */
sealed class PaymentProcessDecision {
  /** Through bills, for [reason]. */
  data class RouteThroughBills(val reason: String) : PaymentProcessDecision()

  /** Through the orders payment engine, collecting [amountDue] for [checkoutCart]. */
  data class RouteThroughOrders(
    val amountDue: Money,
    val checkoutCart: CheckoutCart
  ) : PaymentProcessDecision()
}
