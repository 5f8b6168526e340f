package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/** What the checkout of a bill shows ([posLayering]) and whether it may be canceled now. */
data class BillsCheckoutWorkflowRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val checkoutCancelableStatus: CheckoutCancelableStatus
)
