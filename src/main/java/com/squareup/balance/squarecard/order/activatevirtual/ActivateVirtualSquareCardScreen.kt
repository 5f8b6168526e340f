/*
 * Rendering for the virtual card activation prompt. It carries the display texts, plus the card,
 * business name, signature payload and Canada flag that VirtualCardBanner draws, and two callbacks
 * for back or skip and for adding the card to Google Pay.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import com.squareup.balance.squarecard.customization.CardCustomizationPayload
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class ActivateVirtualSquareCardScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val activateLaterLabel: TextModel<CharSequence>,
  val isCanadaMerchant: Boolean,
  val businessName: String,
  val signaturePayload: CardCustomizationPayload,
  val cardData: ListCardsResponse.CardData,
  val onBackOrSkip: () -> Unit,
  val onAddToGooglePay: () -> Unit
) : LayerRendering
