/*
 * Declares the timecards workflow contract: Unit props and output, rendering screens keyed by
 * PosLayering.
 */
package com.squareup.ui.timecards.workflow

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface TimecardsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
