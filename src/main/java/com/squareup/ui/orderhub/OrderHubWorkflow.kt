package com.squareup.ui.orderhub

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Renders the Order Hub screens keyed by the layer they are shown in.
 */
interface OrderHubWorkflow :
    Workflow<OrderHubWorkflowProps, OrderHubResult, Map<PosLayering, Screen<*, *>>>
