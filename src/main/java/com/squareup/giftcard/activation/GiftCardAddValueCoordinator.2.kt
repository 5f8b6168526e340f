package com.squareup.giftcard.activation

import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ActivityType
import com.squareup.protos.client.giftcards.GiftCard

private const val MAX_PRESET_STRING_LENGTH = 6

/**
 * Pending cards are activated and active cards reloaded; any other state throws
 * IllegalStateException.
 */
internal fun getActivityType(state: GiftCard.State): ActivityType {
  return when (state) {
    GiftCard.State.PENDING -> ActivityType.ACTIVATION
    GiftCard.State.ACTIVE -> ActivityType.RELOAD
    else -> throw IllegalStateException("Unexpected gift card state!")
  }
}
