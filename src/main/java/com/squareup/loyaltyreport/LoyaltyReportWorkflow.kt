/*
 * Declares the loyalty report workflow: no props, no output, and a rendering of screens keyed by
 * layer.
 */
package com.squareup.loyaltyreport

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface LoyaltyReportWorkflow :
  Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
