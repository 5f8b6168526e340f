/*
 * Inputs for the post-order step: a wallet-prompt flag, optional issued card data, the business
 * name and the signature payload.
 */
package com.squareup.balance.squarecard.order.postorder

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.protos.client.bizbank.ListCardsResponse

data class PostSuccessOrderProps(
  val shouldTryToShowAddToWallet: Boolean,
  val cardData: ListCardsResponse.CardData? = null,
  val businessName: String,
  val signaturePayload: CardCustomizationPayload
)
