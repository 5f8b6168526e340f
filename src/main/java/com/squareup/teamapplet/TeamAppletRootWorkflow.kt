/*
 * Declares a workflow taking and emitting Unit that renders screens keyed by POS layer.
 */
package com.squareup.teamapplet

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface TeamAppletRootWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
