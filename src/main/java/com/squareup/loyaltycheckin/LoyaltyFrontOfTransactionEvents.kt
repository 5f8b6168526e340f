package com.squareup.loyaltycheckin

/**
 * Told by checkout whether the seller is locked out while the buyer-facing display runs the
 * transaction, so a loyalty check-in at the start of the transaction can follow it.
 */
interface LoyaltyFrontOfTransactionEvents {
  /** [received] is true while checkout waits on the buyer-facing display, false otherwise. */
  fun sellerLockFlowReceived(received: Boolean)
}
