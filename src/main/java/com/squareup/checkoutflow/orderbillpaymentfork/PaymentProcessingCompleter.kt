package com.squareup.checkoutflow.orderbillpaymentfork

/** Closes out a payment the orders payment engine took, so the register can take the next sale. */
interface PaymentProcessingCompleter {
  /** The orders payment finished: the fallback bookkeeping hears of it and the sale is reset. */
  fun completeOrdersPayment(reason: String)
}
