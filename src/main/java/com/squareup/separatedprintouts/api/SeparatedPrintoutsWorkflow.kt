package com.squareup.separatedprintouts.api

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Prints the separated printouts of a sale or ticket, asking the merchant where needed. */
interface SeparatedPrintoutsWorkflow :
  Workflow<SeparatedPrintoutsInput, SeparatedPrintoutsResult, Map<PosLayering, Screen<*, *>>>
