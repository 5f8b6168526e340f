/*
 * Declares the order details workflow: OrderDetailsInput in, OrderDetailsResult out, screens
 * rendered per layer.
 */
package com.squareup.ui.orderhub.order

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderDetailsWorkflow :
  Workflow<OrderDetailsInput, OrderDetailsResult, Map<PosLayering, Screen<*, *>>>
