package com.squareup.balance.transferin

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Runs the add money flow.
 */
interface AddMoneyWorkflow : Workflow<
  AddMoneyProps,
  AddMoneyResult,
  Map<PosLayering, Screen<*, *>>
  >
