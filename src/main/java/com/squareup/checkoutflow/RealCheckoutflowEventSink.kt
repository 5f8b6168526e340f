/*
 * Activity-scoped relay that carries tender-start events from the checkout workflow to its
 * subscribers. Posting needs this concrete class, because the interface only exposes the stream.
 */
package com.squareup.checkoutflow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkoutflow.CheckoutflowEvent.PaymentProcessingType
import com.squareup.checkoutflow.CheckoutflowEvent.ProcessingTender
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** The checkout workflow posts its events here; the tender starter listens. */
@SingleIn(ActivityScope::class)
class RealCheckoutflowEventSink @Inject constructor() : CheckoutflowEventSink {
  /**
   * A publish relay keeps no past events, so only subscribers present at posting time receive
   * them.
   */
  private val events = PublishRelay.create<CheckoutflowEvent>()

  fun onStartProcessingTender(paymentType: PaymentProcessingType) {
    events.accept(ProcessingTender(paymentType))
  }

  override fun onCheckoutflowEvent(): Observable<CheckoutflowEvent> = events
}
