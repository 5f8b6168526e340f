/*
 * Activity-scoped hub for finished card-present refunds: results passed to handleCardPresentResult
 * are pushed through a relay that cardPresentRefundResult exposes to subscribers.
 */
package com.squareup.refund

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealCardPresentRefundWorkflowResults @Inject constructor() : CardPresentRefundWorkflowResults {
  /**
   * A PublishRelay replays nothing, so a subscriber misses any result sent before it subscribed.
   */
  private val resultRelay = PublishRelay.create<CardPresentRefundResult>()

  override fun handleCardPresentResult(result: CardPresentRefundResult) {
    resultRelay.accept(result)
  }

  override fun cardPresentRefundResult(): Observable<CardPresentRefundResult> =
      resultRelay
}
