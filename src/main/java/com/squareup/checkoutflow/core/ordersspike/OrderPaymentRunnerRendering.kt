package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/** The orders payment's screens by layer, and whether its checkout can still be canceled. */
data class OrderPaymentRunnerRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val checkoutCancelableStatus: CheckoutCancelableStatus
)
