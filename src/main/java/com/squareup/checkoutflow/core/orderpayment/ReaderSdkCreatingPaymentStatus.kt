package com.squareup.checkoutflow.core.orderpayment

/**
 * Status of the creating payment step.
 */
sealed class ReaderSdkCreatingPaymentStatus {
  /**
   * Before creating payment
   */
  object NotStarted : ReaderSdkCreatingPaymentStatus()

  /**
   * When creating payment is running, it takes
   * an idempotency key for the payment,
   * and allowSwipes flag to allow card swipes.
   */
  data class Running(val idempotencyKey: String, val allowSwipes: Boolean) :
    ReaderSdkCreatingPaymentStatus()

  /**
   * After creating payment was canceled; holds the
   * idempotency key of the canceled payment.
   */
  data class Canceled(val canceledIdempotencyKey: String, val allowSwipes: Boolean) :
    ReaderSdkCreatingPaymentStatus()
}
