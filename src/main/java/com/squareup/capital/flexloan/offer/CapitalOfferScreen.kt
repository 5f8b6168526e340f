/*
 * Rendering that carries the offer amount text and callbacks for the back action and the offer
 * button.
 */
package com.squareup.capital.flexloan.offer

import com.squareup.workflow.pos.legacy.LayerRendering

data class CapitalOfferScreen(
  val offerAmount: CharSequence,
  val onBack: () -> Unit,
  val onOfferButtonClicked: () -> Unit
) : LayerRendering
