package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier
import com.squareup.payment.Transaction
import javax.inject.Inject

/** Tells the orders fallback the payment completed, then resets the transaction for [reason]. */
class RealPaymentProcessingCompleter @Inject constructor(
  private val transaction: Transaction,
  private val orderFallbackErrorNotifier: OrderFallbackErrorNotifier
) : PaymentProcessingCompleter {
  override fun completeOrdersPayment(reason: String) {
    orderFallbackErrorNotifier.notifyOrdersCompleted()
    transaction.reset(reason)
  }
}
