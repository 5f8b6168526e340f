package com.squareup.checkdeposit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * This is a workflow composed from processes for checking deposits
 */
interface CheckDepositWorkflow :
    Workflow<CheckDepositProps, CheckDepositOutput, Map<PosLayering, Screen<*, *>>>
