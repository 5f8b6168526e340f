/*
 * Declares the transfer reports workflow: takes transfer reports props, emits Unit results,
 * renders screens keyed by layering.
 */
package com.squareup.transferreports

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface TransferReportsWorkflow : Workflow<TransferReportsProps, Unit, Map<PosLayering, Screen<*, *>>>
