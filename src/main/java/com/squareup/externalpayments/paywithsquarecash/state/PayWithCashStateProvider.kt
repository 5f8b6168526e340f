package com.squareup.externalpayments.paywithsquarecash.state

import io.reactivex.Observable

/** The pay-with-Cash-App state of the current checkout, and its changes. */
interface PayWithCashStateProvider {
  val state: Observable<PayWithCashAppState>
  val currentState: PayWithCashAppState
}
