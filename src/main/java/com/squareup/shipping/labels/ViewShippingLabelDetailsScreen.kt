package com.squareup.shipping.labels

import com.squareup.workflow.pos.legacy.LayerRendering
import telleno.ShippingLabelResponseBody

/** A purchased label; [label] is null while it loads, and [loadFailed] tells that loading failed. */
data class ViewShippingLabelDetailsScreen(
  val label: ShippingLabelResponseBody?,
  val loadFailed: Boolean,
  val onViewTracking: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering
