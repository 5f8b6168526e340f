/*
 * Input to the prompt: the card's data plus optional card details, which may be null.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import com.squareup.protos.client.bizbank.ListCardsResponse

data class PromptForSquareCardInfoProps(
  val cardData: ListCardsResponse.CardData,
  val cardInfoDetails: CardInfoDetails?
)
