/*
 * Tracks whether a payment is being processed and publishes how each one ends. paymentStarted
 * raises the flag, and each of the four ending calls clears it and emits its result. One instance
 * per activity scope is shared by the screens that report and the code that listens.
 */
package com.squareup.checkoutflow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.PaymentProcessingResult.Canceled
import com.squareup.checkoutflow.PaymentProcessingResult.CollectNextTender
import com.squareup.checkoutflow.PaymentProcessingResult.Completed
import com.squareup.checkoutflow.PaymentProcessingResult.DivertedToOnboarding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import io.reactivex.Observable
import javax.inject.Inject

/** Passes each end of a payment's processing on to those listening. */
@SingleIn(ActivityScope::class)
class RealPaymentProcessingEventSink @Inject constructor() : PaymentProcessingEventSink {
  private val results = PublishRelay.create<PaymentProcessingResult>()
  private var processing = false

  override fun paymentStarted() {
    processing = true
  }

  override fun paymentCompleted() = end(Completed)

  override fun paymentCanceled(reason: CancelBillType) = end(Canceled(reason))

  override fun collectNextTender() = end(CollectNextTender)

  override fun divertedToOnboarding() = end(DivertedToOnboarding)

  override fun isProcessingPayment(): Boolean = processing

  /**
   * hide() hands out a plain Observable, so listeners cannot push results into the relay.
   */
  override fun onPaymentProcessingComplete(): Observable<PaymentProcessingResult> = results.hide()

  private fun end(result: PaymentProcessingResult) {
    // The flag is cleared before emitting, so a listener that checks isProcessingPayment sees
    // false.
    processing = false
    results.accept(result)
  }
}
