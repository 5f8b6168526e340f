package com.squareup.cdx.printerstations

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The printer stations settings (the new UI): lists, edits and adds stations; ends with Unit. */
interface PrinterStationsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
