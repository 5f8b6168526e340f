package com.squareup.giftcard

import com.squareup.Card

interface GiftCardToCardConverter {
  /**
   * Builds a Card from a gift card number alone; null when the number is no valid gift card.
   */
  fun ganToCard(gan: String): Card?
}
