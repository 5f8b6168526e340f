package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.workflow1.Workflow

/** Runs an orders payment for the bills checkout, showing only its screens and cancelability. */
interface OrderPaymentRunnerWorkflow : Workflow<OrderPaymentProps, OrderPaymentOutput, OrderPaymentRunnerRendering>
