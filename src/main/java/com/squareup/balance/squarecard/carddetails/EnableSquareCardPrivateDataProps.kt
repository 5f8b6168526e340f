/*
 * Carries the card data that is passed into the two-factor child's input.
 */
package com.squareup.balance.squarecard.carddetails

import com.squareup.protos.client.bizbank.ListCardsResponse

internal data class EnableSquareCardPrivateDataProps(
  val cardData: ListCardsResponse.CardData
)
