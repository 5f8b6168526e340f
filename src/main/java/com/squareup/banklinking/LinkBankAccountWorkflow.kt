package com.squareup.banklinking

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Links a bank account (or a debit card instead); its only output says the flow is done. */
interface LinkBankAccountWorkflow :
    Workflow<LinkBankAccountProps, Unit, Map<PosLayering, Screen<*, *>>>
