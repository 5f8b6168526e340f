package com.squareup.payment

import io.reactivex.Observable

/** Counts the pending transactions that are stored on this device and not yet forwarded. */
interface NonForwardedPendingTransactionsCounter {
  /** A running count of the stored transactions not yet forwarded to the server. */
  fun nonForwardedPendingTransactionsCount(): Observable<Int>
}
