/*
 * Takes cancellation input, emits a back-or-complete result, and renders a map from layering to
 * legacy screens.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderCancellationReasonWorkflow :
  Workflow<OrderCancellationReasonInput, OrderCancellationReasonResult, Map<PosLayering, Screen<*, *>>>
