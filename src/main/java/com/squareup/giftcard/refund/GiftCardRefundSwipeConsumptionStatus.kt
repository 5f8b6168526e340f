package com.squareup.giftcard.refund

import com.squareup.workflow1.Worker
import io.reactivex.Observable

/** Whether the gift card refund screens are taking the card swipes, so others should not. */
interface GiftCardRefundSwipeConsumptionStatus : Worker<Nothing> {
  fun isConsumingSwipes(): Observable<Boolean>
}
