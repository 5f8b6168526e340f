/*
 * Carries a disputed payment with cancel and go-to-web callbacks, the latter taking payment and
 * form tokens.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.LayerRendering

data class DisputeActionDialogScreen(
  val disputedPayment: DisputedPayment,
  val onCancel: () -> Unit,
  val onGoToWeb: (String, String) -> Unit
) : LayerRendering
