/*
 * Holds what the card-info prompt layer shows: the card, the entered details, a message and
 * whether to show a swipe error. It also carries callbacks for going back, confirming details and
 * reporting that the swipe error was shown.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering

data class PromptForSquareCardInfoRendering(
  val card: ListCardsResponse.CardData,
  val cardDetails: CardInfoDetails,
  val cardMessage: ResourceString,
  val showSwipeError: Boolean,
  val onBack: () -> Unit,
  val onConfirmCardDetails: (CardInfoDetails) -> Unit,
  val onSwipeErrorDisplayed: () -> Unit
) : LayerRendering
