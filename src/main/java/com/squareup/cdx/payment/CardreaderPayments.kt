package com.squareup.cdx.payment

import com.squareup.cardreaders.PaymentReadiness
import io.reactivex.Observable

/** Payments on the connected readers: starts interactions and reports readiness and swipes. */
interface CardreaderPayments {
  /** The combined payment readiness of the connected readers. */
  val readerReadiness: Observable<PaymentReadiness>

  /** Swipes on any connected reader. */
  val swipes: Observable<SwipeEvent>

  fun startPaymentInteraction(request: PaymentInteractionRequest): PaymentInteraction
}
