/*
 * Workflow that takes sort options and a selected index, renders screens keyed by layer, and emits
 * a selection or cancellation.
 */
package com.squareup.ui.orderhub.ordersort

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

internal interface OrderSortSelectionWorkflow :
  Workflow<OrderSortWorkflowProps, OrderSortWorkflowOutput, Map<PosLayering, Screen<*, *>>>
