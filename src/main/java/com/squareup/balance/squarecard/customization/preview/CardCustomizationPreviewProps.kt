/*
 * Input for the card preview: a business name plus a card customization payload.
 */
package com.squareup.balance.squarecard.customization.preview

import com.squareup.balance.squarecard.customization.CardCustomizationPayload

data class CardCustomizationPreviewProps(
  val businessName: String,
  val payload: CardCustomizationPayload
)
