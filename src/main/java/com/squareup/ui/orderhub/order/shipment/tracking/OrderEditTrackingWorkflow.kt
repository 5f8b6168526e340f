/*
 * A workflow contract that takes tracking input, emits a tracking result and renders screens keyed
 * by layer.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderEditTrackingWorkflow :
  Workflow<OrderEditTrackingInput, OrderEditTrackingResult, Map<PosLayering, Screen<*, *>>>
