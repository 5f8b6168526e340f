package com.squareup.giftcard

import com.squareup.Card

interface GiftCardToCardConverter {
  /**
   * Builds a Card from a gift card number alone.
   */
  fun ganToCard(gan: String): Card
}
