package com.squareup.shipping.labels

import com.squareup.workflow.pos.legacy.LayerRendering
import telleno.ShippingLabelResponseBody

/**
 * A purchased label; [label] is null while it loads (and while it is voided), and [loadFailed]
 * tells that loading failed. [onPrint] is null when the label has no document, [onVoid] once the
 * order is finished; [voidFailed] tells that voiding failed.
 */
data class ViewShippingLabelDetailsScreen(
  val label: ShippingLabelResponseBody?,
  val loadFailed: Boolean,
  val voidFailed: Boolean,
  val onViewTracking: () -> Unit,
  val onPrint: (() -> Unit)?,
  val onVoid: (() -> Unit)?,
  val onClose: () -> Unit
) : LayerRendering
