package com.squareup.cdx.payment

import io.reactivex.Observable

/** Whether a payment is running on a reader, so other listeners can stand aside meanwhile. */
interface V2InPaymentState {
  val v2InPaymentState: Observable<V2PaymentState>

  enum class V2PaymentState {
    InPayment,
    Idle
  }
}
