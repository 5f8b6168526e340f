/*
 * Input to the canceling step: the card to cancel, as listed by ListCardsResponse, and the reason.
 */
package com.squareup.balance.squarecard.cancel.canceling

import com.squareup.balance.squarecard.cancel.DeactivationReason
import com.squareup.protos.client.bizbank.ListCardsResponse

data class CancelingSquareCardProps(
  val cardData: ListCardsResponse.CardData,
  val deactivationReason: DeactivationReason,
)
