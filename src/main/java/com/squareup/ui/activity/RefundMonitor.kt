package com.squareup.ui.activity

import io.reactivex.Observable

/** Tells when a refund issued from the Activity applet has gone through. */
interface RefundMonitor {
  /** Emits once for each successful refund, to those subscribed at the time. */
  fun onSuccessfulRefund(): Observable<Unit>
}
