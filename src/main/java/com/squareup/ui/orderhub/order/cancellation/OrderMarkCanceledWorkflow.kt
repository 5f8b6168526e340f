/*
 * Only declares a workflow type, with no behavior: it takes OrderMarkCanceledInput, emits
 * OrderMarkCanceledResult, and renders screens keyed by PosLayering.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderMarkCanceledWorkflow :
  Workflow<OrderMarkCanceledInput, OrderMarkCanceledResult, Map<PosLayering, Screen<*, *>>>
