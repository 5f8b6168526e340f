/*
 * Holds invoice checkout events in a BehaviorRelay, one instance per activity scope, and pushes
 * ExitedInvoiceFlow each time invoiceFlowExited is called.
 */
package com.squareup.invoicecheckoutevents

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/*
    Relays invoice checkout events, posting an event whenever the invoice flow is exited.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealInvoiceCheckoutEvents @Inject constructor() : InvoiceCheckoutEvents {
  /**
   * BehaviorRelay replays its latest event, so after an exit any later subscriber receives
   * ExitedInvoiceFlow immediately.
   */
  private val _eventsRelay = BehaviorRelay.create<InvoiceCheckoutEvents.InvoiceEvents>()

  override fun events(): Observable<InvoiceCheckoutEvents.InvoiceEvents> = _eventsRelay

  override fun invoiceFlowExited() {
    _eventsRelay.accept(InvoiceCheckoutEvents.InvoiceEvents.ExitedInvoiceFlow)
  }
}
