package com.squareup.loyalty

/** Publishes the loyalty outcomes of payments. */
interface LoyaltyEventPublisher {
  /** Tells how card-linked redemption of the payment in flight ended. */
  fun cardLinkedRedemptionFinished(result: LoyaltyCardLinkedRedemptionFinished)
}
