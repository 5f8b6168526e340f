package com.squareup.balance.activity.ui.list

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for balance activity.
 */
interface BalanceActivityWorkflow :
  Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
