package com.squareup.giftcard.refund

import io.reactivex.Observable

/** Hands the gift card chosen to take a refund to the refund screens that wait for it. */
interface GiftCardRefundResults {
  /** Each gift card chosen from now on. */
  fun refundResults(): Observable<GiftCardRefundOutput.GiftCardToRefundTo>

  fun triggerRefundResults(giftCardRefundOutput: GiftCardRefundOutput.GiftCardToRefundTo)
}
