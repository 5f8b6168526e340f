package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.Workflow

/** Runs an orders payment from its props through the orders checkout engine. */
interface OrderPaymentDataWorkflow : Workflow<OrderPaymentProps, OrderPaymentOutput, OrderPaymentRendering>
