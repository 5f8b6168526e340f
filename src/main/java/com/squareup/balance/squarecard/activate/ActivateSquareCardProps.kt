/*
 * Input to the activation workflow: the card, and whether to skip the stored-balance step.
 */
package com.squareup.balance.squarecard.activate

import com.squareup.protos.client.bizbank.ListCardsResponse

data class ActivateSquareCardProps(
  val cardData: ListCardsResponse.CardData,
  val skipStoredBalanceInfoScreen: Boolean
)
