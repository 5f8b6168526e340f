/*
 * Stores one estimates state filter for the activity scope: setStateFilter writes into a relay
 * seeded with ALL, and stateFilter reads it once, so a filter set before a read applies to that
 * read only.
 */
package com.squareup.invoices.estimates

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds the state filter to use and resets it to ALL once it has been read.
 */
@SingleIn(ActivityScope::class)
class DefaultEstimatesStateFilter @Inject constructor() {
  private val stateFilter =
      BehaviorRelay.createDefault<ListEstimatesRequest.StateFilter>(StateFilter.ALL)

  /**
   * Reads the relay's current value at subscription, then the reset runs; a Single that is never
   * subscribed reads and resets nothing.
   */
  fun stateFilter(): Single<ListEstimatesRequest.StateFilter> {
    return stateFilter
        .distinctUntilChanged()
        .firstOrError()
        .doOnSuccess { stateFilter.accept(StateFilter.ALL) }
  }

  fun setStateFilter(stateFilter: ListEstimatesRequest.StateFilter) {
    this.stateFilter.accept(stateFilter)
  }
}
