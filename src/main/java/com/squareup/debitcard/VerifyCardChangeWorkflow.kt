package com.squareup.debitcard

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Verifies a debit card change; its only output says the flow is done. */
interface VerifyCardChangeWorkflow :
    Workflow<VerifyCardChangeProps, Unit, Map<PosLayering, Screen<*, *>>>
