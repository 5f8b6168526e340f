package com.squareup.capital.flexloan

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Marker type. */
interface CapitalFlexLoanWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
