/*
 * Input for confirming card info: the activation token together with the card's listed data.
 */
package com.squareup.balance.squarecard.activate.cardinfo

import com.squareup.protos.client.bizbank.ListCardsResponse

data class ConfirmSquareCardInfoProps(
  val activationToken: String,
  val card: ListCardsResponse.CardData
)
