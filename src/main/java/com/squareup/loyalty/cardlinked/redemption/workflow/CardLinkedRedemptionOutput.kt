package com.squareup.loyalty.cardlinked.redemption.workflow

import com.squareup.protos.common.Money

/** How card-linked redemption ended. */
sealed class CardLinkedRedemptionOutput {
  /** A reward was redeemed, taking [discountAmount] off the sale. */
  data class Success(val discountAmount: Money) : CardLinkedRedemptionOutput()

  /** Redeeming the chosen reward failed. */
  object Failure : CardLinkedRedemptionOutput()

  /** The buyer chose not to redeem a reward. */
  object SkipCardLinkedRedemption : CardLinkedRedemptionOutput()
}
