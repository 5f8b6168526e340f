package com.squareup.balance.savings

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Takes no props
 * Emits Unit when the Savings section is exited
 * Renders the entirety of the Savings section as pos container layers
 */
internal interface SavingsWorkflow : Workflow<
  Unit, /*input from parent*/
  Unit, /*output to parent*/
  Map<PosLayering, Screen<*, *>>/*rendering for pos container layers*/
  >
