package com.squareup.instantdeposit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Tells the merchant that deposits now go to another account, and asks how to go on. */
interface InstrumentChangedWorkflow :
    Workflow<InstrumentChangedProps, InstrumentChangedOutput, Map<PosLayering, Screen<*, *>>>
