/*
 * Declares the selection workflow: it takes selection input, emits a selection result and renders
 * screens keyed by layer.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderItemSelectionWorkflow : Workflow<
  OrderItemSelectionInput,
  OrderItemSelectionResult,
  Map<PosLayering, Screen<*, *>>
  >
