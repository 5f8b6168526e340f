package com.squareup.externalpayments.paywithsquarecash.state

import io.reactivex.Observable

/** Tells when the state kept for the current transaction is to be dropped. */
interface TransactionResetProvider {
  fun onReset(): Observable<Unit>
}
