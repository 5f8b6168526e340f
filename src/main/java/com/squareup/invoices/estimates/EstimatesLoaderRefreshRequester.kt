/*
 * Passes refresh requests for the estimate loader through one relay per activity scope. A
 * PublishRelay replays nothing, so only current subscribers see each request.
 */
package com.squareup.invoices.estimates

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Owns a PublishRelay that accepts refresh requests.
 */
@SingleIn(ActivityScope::class)
class EstimatesLoaderRefreshRequester @Inject constructor() {
  private val relay = PublishRelay.create<Unit>()

  fun refreshRequests(): Observable<Unit> = relay

  fun requestRefresh() {
    relay.accept(Unit)
  }
}
