package com.squareup.egiftcard.activation

import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.common.Money

/** How the eGift card activation flow ended. */
sealed class ActivateEGiftCardResult {
  /** The merchant left the flow without registering a card. */
  object Cancelled : ActivateEGiftCardResult()

  /** [giftCard] was registered and is to be sold for [amount]. */
  data class Registered(
    val giftCard: GiftCard,
    val amount: Money
  ) : ActivateEGiftCardResult()
}
