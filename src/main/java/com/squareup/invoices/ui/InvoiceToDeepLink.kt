/*
 * Holds at most one pending deep-link invoice target for the activity scope and hands it out once.
 * setInfo stores a token and loading strategy in a BehaviorRelay, so a subscriber that arrives
 * later still receives it; deepLinkInfo skips the empty state and resets the relay after each
 * emission.
 */
package com.squareup.invoices.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.detail.InvoiceLoadingStrategy
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class InvoiceToDeepLink @Inject constructor() {
  /**
   * Starts empty, so subscribers see nothing until setInfo is called.
   */
  private val deepLinkInvoiceInfo =
    BehaviorRelay.createDefault<Optional<DeepLinkInvoiceInfo>>(Optional.empty())

  fun setInfo(token: String, strategy: InvoiceLoadingStrategy) {
    deepLinkInvoiceInfo.accept(
        Optional.of(DeepLinkInvoiceInfo(token, strategy)))
  }

  fun deepLinkInfo(): Observable<DeepLinkInvoiceInfo> {
    return deepLinkInvoiceInfo.filter { it.isPresent }
        .map { it.value }
        // Clear the info once emitted so it is handled only once.
        .doOnNext { deepLinkInvoiceInfo.accept(Optional.empty()) }
  }
}
