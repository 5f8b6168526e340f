package com.squareup.loyalty

import io.reactivex.Observable

/** Publishes the loyalty outcomes of payments. */
interface LoyaltyEventPublisher {
  /** The loyalty outcome of each tender, as the server answers for it. */
  val maybeLoyaltyEvent: Observable<MaybeLoyaltyEvent>

  /** Tells how card-linked redemption of the payment in flight ended. */
  fun cardLinkedRedemptionFinished(result: LoyaltyCardLinkedRedemptionFinished)
}
