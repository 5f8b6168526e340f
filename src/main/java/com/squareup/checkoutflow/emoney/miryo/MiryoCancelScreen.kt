package com.squareup.checkoutflow.emoney.miryo

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Asks whether to give up a payment whose result is unknown: [onCancel] gives it up, [onDismiss]
 * goes back to it.
 */
data class MiryoCancelScreen(
  val onCancel: () -> Unit,
  val onDismiss: () -> Unit
) : LayerRendering
