package com.squareup.giftcard.refund

import io.reactivex.Observable

/** Whether the gift card refund screens are taking the card swipes, so others should not. */
interface GiftCardRefundSwipeConsumptionStatus {
  fun isConsumingSwipes(): Observable<Boolean>
}
