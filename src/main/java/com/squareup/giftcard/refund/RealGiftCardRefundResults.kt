/*
 * Logged-in-scoped hub that rebroadcasts chosen refund cards: the workflow runner pushes each
 * result in, and callers of refundResults receive it.
 */
package com.squareup.giftcard.refund

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealGiftCardRefundResults @Inject constructor():
  GiftCardRefundResults {
  /**
   * A PublishRelay holds no value, so subscribers see only the results emitted after they
   * subscribe.
   */
  private val refundPublishRelay = PublishRelay.create<GiftCardRefundOutput.GiftCardToRefundTo>()

  override fun refundResults(): Observable<GiftCardRefundOutput.GiftCardToRefundTo> {
    return refundPublishRelay.hide()
  }

  override fun triggerRefundResults(giftCardRefundOutput: GiftCardRefundOutput.GiftCardToRefundTo) {
    refundPublishRelay.accept(giftCardRefundOutput)
  }
}
