package com.squareup.debitcard

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Links a debit card; its only output says the flow is done. */
interface LinkDebitCardWorkflow :
    Workflow<LinkDebitCardProps, Unit, Map<PosLayering, Screen<*, *>>>
