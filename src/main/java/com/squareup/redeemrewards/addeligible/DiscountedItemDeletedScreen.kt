/*
 * Rendering that holds only the callback run when the user backs out.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class DiscountedItemDeletedScreen(
  val onCancel: () -> Unit
) : LayerRendering
