/*
 * Hands a list state filter from one screen to the next within one activity scope, and exposes it
 * two ways. One is a one-shot read that reverts to ALL_SENT after it is read. The other is a
 * stream whose value is cleared after each emission. setStateFilter feeds both relays.
 */
package com.squareup.invoices.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class DefaultInvoicesStateFilter @Inject constructor() {
  private val stateFilter = BehaviorRelay.createDefault<GenericListFilter>(InvoiceStateFilter.ALL_SENT)
  /**
   * Has no initial value, so subscribers get nothing until the first setStateFilter call.
   */
  private val optionalStateFilter = BehaviorRelay.create<Optional<GenericListFilter>>()

  fun stateFilter(): Single<GenericListFilter> = stateFilter
      .distinctUntilChanged()
      .firstOrError()
      // Once read, the filter falls back to the default value.
      .doOnSuccess { stateFilter.accept(InvoiceStateFilter.ALL_SENT) }

  fun optionalStateFilter(): Observable<Optional<GenericListFilter>> = optionalStateFilter
      .distinctUntilChanged()
      // Each value is cleared again after it has been emitted.
      .doOnNext { optionalStateFilter.accept(Optional.empty()) }

  fun setStateFilter(stateFilter: GenericListFilter) {
    this.stateFilter.accept(stateFilter)
    optionalStateFilter.accept(Optional.of(stateFilter))
  }
}
