package com.squareup.externalpayments.paywithsquarecash.state

import io.reactivex.Observable

/** Asks whoever polls the push payment status to fetch it again now. */
interface FetchPushPaymentStatusRequester {
  fun requestFetch()

  fun onFetchRequested(): Observable<Unit>
}
