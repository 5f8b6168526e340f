/*
 * Holds the state for the fulfillment action sheet: heading, buttons, item-selection mode, a
 * dismiss callback and feature flags. It is shown in the BELOW view spot.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.settings.server.Features
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.order.actions.ActionButton
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen

@ViewLayerHint(spot = NamedSpot.BELOW)
data class OrderManagerFulfillmentActionScreen(
  val headerText: TextModel<CharSequence>,
  val actions: List<ActionButton>?,
  val itemSelection: ItemSelection,
  val onDismiss: () -> Unit,
  val features: Features,
) : MarketScreen
