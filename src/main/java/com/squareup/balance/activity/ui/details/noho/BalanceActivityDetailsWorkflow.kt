/*
 * Takes a UnifiedActivity proto as props, outputs only Unit, and renders screens keyed by
 * PosLayering.
 */
package com.squareup.balance.activity.ui.details.noho

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface BalanceActivityDetailsWorkflow :
  Workflow<BalanceActivityDetailsProps, Unit, Map<PosLayering, Screen<*, *>>>
