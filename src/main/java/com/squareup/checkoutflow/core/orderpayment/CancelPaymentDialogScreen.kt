package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow.pos.legacy.LayerRendering

/** Asks whether to cancel the payment: [keepPayment] goes on with it, [dropPayment] cancels it. */
data class CancelPaymentDialogScreen(
  val keepPayment: () -> Unit,
  val dropPayment: () -> Unit
) : LayerRendering
