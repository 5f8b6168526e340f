package com.squareup.ui.crm.flow

import com.squareup.crm.models.card.SaveCardSharedState
import com.squareup.protos.client.rolodex.Contact
import flow.History

/**
 * A card kept on a customer's file: the customer as they now are ([contact], holding the card),
 * what was entered on the way ([state]), and [historyFunc], which takes the card screens off a
 * history.
 */
data class AddCardOnFileFlowResult(
  val contact: Contact,
  val state: SaveCardSharedState,
  val historyFunc: (History.Builder) -> History.Builder
)
