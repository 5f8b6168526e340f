package com.squareup.pinpad.dialog

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Shows the software PIN pad and outputs each of the buyer's key presses. */
interface PinPadWorkflow :
  Workflow<PinPadProps, PinPadOutput, Map<PosLayering, Screen<*, *>>>
