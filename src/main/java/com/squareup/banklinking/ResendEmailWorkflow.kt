package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Resends the bank account's verification email; its only output says the flow is done. */
interface ResendEmailWorkflow :
    Workflow<ResendEmailProps, Unit, Map<PosLayering, Screen<*, *>>>
