/*
 * Exposes the checkout flow's events as a stream to observe.
 */
package com.squareup.checkoutflow

import io.reactivex.Observable

interface CheckoutflowEventSink {
  fun onCheckoutflowEvent(): Observable<CheckoutflowEvent>
}
