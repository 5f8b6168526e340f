/*
 * Relays fetch requests to observers: requestFetch emits Unit on a PublishRelay, and
 * onFetchRequested exposes that relay read-only. Nothing is replayed, so a request made while no
 * one is subscribed is lost.
 */
package com.squareup.externalpayments.paywithsquarecash.state

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealFetchPushPaymentStatusRequester @Inject constructor() : FetchPushPaymentStatusRequester {
  private val requester: PublishRelay<Unit> = PublishRelay.create()

  override fun requestFetch() {
    requester.accept(Unit)
  }

  override fun onFetchRequested(): Observable<Unit> {
    return requester.hide()
  }
}
