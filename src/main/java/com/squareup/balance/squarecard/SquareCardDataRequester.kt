package com.squareup.balance.squarecard

import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import io.reactivex.Single
import mortar.Scoped

/**
 * Requests [CardStatus] state.
 */
interface SquareCardDataRequester : Scoped {

  /** Returns what [CardStatus] the user is in. */
  fun fetchCardStatus(): Single<CardStatus>

  /**
   * Returns [CardData] when the current [CardData] is different than [currentCardData].
   */
  fun singleNewCardData(currentCardData: CardData): Single<CardData>

  /**
   * Flips the [CardData.CardState] on [cardData].
   */
  fun toggleCard(cardData: CardData)
}
