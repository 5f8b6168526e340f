package com.squareup.payment

import com.squareup.Card
import com.squareup.protos.client.bills.CardData

/** Converts standard [Card] instances into wire cards. */
interface CardConverter {
  /**
   * Implementations decide how each Card field is carried into the CardData proto.
   */
  fun getCardData(card: Card): CardData
}
