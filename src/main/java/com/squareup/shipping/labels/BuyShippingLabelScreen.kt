package com.squareup.shipping.labels

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The label about to be bought, as [details] hold it. [onBuy] is null while the details lack a
 * box, a weight, a service or a ship-from address, and while the purchase runs.
 */
data class BuyShippingLabelScreen(
  val details: ShippingLabelDetails,
  val purchaseFailed: Boolean,
  val onBuy: (() -> Unit)?,
  val onCancel: () -> Unit
) : LayerRendering
