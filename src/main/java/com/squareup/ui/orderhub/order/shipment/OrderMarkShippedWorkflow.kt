package com.squareup.ui.orderhub.order.shipment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Orchestrates the order mark as shipped flow
 */
internal interface OrderMarkShippedWorkflow :
  Workflow<
    OrderMarkShippedInput,
    OrderMarkShippedResult,
    Map<PosLayering, Screen<*, *>>
    >
