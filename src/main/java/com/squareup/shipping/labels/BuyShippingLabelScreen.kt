package com.squareup.shipping.labels

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The label about to be bought, as [details] hold it. [refused] tells that it can't be bought (no
 * ship-from address, or a ship-to address the back end refused, for [refusal]'s reason); [failed]
 * that a request failed, and [onBuy] then retries. [onBuy] is null while the details are filled in,
 * while the purchase runs and once refused.
 */
data class BuyShippingLabelScreen(
  val details: ShippingLabelDetails,
  val failed: Boolean,
  val refused: Boolean,
  val refusal: String?,
  val onBuy: (() -> Unit)?,
  val onCancel: () -> Unit
) : LayerRendering
