package com.squareup.ordercreation.settings

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Workflow that renders the order creation settings screen. */
interface OrderCreationSettingsWorkflow : Workflow<Unit, OrderCreationSettingsOutput, Map<PosLayering, Screen<*, *>>>
