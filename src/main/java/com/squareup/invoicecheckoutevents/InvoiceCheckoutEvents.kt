package com.squareup.invoicecheckoutevents

import io.reactivex.Observable

/**
 * Event stream for Invoice Checkout Events.
 */
interface InvoiceCheckoutEvents {
  /**
   * Emits InvoiceEvents; see RealInvoiceCheckoutEvents for delivery to late subscribers.
   */
  fun events(): Observable<InvoiceEvents>

  /**
   *  Should be called whenever the invoice flow is exited.
   */
  fun invoiceFlowExited()

  /*
   * Events that can be posted to the stream.
   */
  sealed class InvoiceEvents {
    // A singleton object, so every exit posts the same instance and subscribers cannot tell exits
    // apart.
    object ExitedInvoiceFlow : InvoiceEvents()
  }
}
