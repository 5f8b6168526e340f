package com.squareup.scales

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Empty marker interface.
 */
interface ScalesWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
