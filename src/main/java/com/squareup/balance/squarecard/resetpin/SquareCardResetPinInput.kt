/*
 * Holds the card data, from a list-cards response, that starts this flow.
 */
package com.squareup.balance.squarecard.resetpin

import com.squareup.protos.client.bizbank.ListCardsResponse

data class SquareCardResetPinInput(
  val cardData: ListCardsResponse.CardData
)
