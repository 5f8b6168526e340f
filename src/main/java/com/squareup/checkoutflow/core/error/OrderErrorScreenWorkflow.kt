package com.squareup.checkoutflow.core.error

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Tells the buyer why an order payment failed, and reports whether to retry or leave. */
interface OrderErrorScreenWorkflow :
  Workflow<OrderErrorWorkflowProps, OrderErrorWorkflowOutput, Screen<*, *>>
