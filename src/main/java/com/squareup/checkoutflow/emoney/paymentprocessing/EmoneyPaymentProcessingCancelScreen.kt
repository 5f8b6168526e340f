package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Asks whether to cancel the e-money payment the reader waits on: [onCancelPayment] cancels it,
 * [onDismiss] goes back to it.
 */
data class EmoneyPaymentProcessingCancelScreen(
  val onCancelPayment: (Unit) -> Unit,
  val onDismiss: (Unit) -> Unit
) : LayerRendering
