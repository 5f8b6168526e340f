/*
 * Marks a Reader SDK payment as either running or canceled, and each case carries the payment's
 * idempotency key.
 */
package com.squareup.checkoutflow.core.orderpayment

sealed class ReaderSdkProcessingPaymentStatus {

  abstract val idempotencyKey: String

  data class Running(override val idempotencyKey: String) : ReaderSdkProcessingPaymentStatus()
  data class Canceled(override val idempotencyKey: String) : ReaderSdkProcessingPaymentStatus()
}
