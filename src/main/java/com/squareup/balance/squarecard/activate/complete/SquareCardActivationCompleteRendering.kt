/*
 * Holds the activated card and the callback that confirms this completion screen.
 */
package com.squareup.balance.squarecard.activate.complete

import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.workflow.pos.legacy.LayerRendering

data class SquareCardActivationCompleteRendering(
  val card: ListCardsResponse.CardData,
  val onConfirm: () -> Unit
) : LayerRendering
