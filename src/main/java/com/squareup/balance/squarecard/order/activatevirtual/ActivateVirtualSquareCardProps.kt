/*
 * Input for the virtual card activation step: the card to activate, the business name and the
 * card's signature payload.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.protos.client.bizbank.ListCardsResponse

data class ActivateVirtualSquareCardProps(
  val cardData: ListCardsResponse.CardData,
  val businessName: String,
  val signaturePayload: CardCustomizationPayload
)
