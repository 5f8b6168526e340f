package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/** The checkout's screens by layer, and whether the checkout can still be cancelled. */
data class CheckoutWorkflowRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val cancelCheckoutflowStatus: CheckoutCancelableStatus
)
