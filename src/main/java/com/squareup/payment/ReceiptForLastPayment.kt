package com.squareup.payment

/** Hands out the receipt of the payment that was completed last. */
interface ReceiptForLastPayment {
  /** Throws when there is no receipt for a last payment. */
  fun requireReceiptForLastPayment(): PaymentReceipt
}
