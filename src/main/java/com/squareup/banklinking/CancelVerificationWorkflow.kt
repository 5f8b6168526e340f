package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Cancels the bank account's pending verification. */
interface CancelVerificationWorkflow :
    Workflow<CancelVerificationProps, CancelVerificationOutput, Map<PosLayering, Screen<*, *>>>
