package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for entering the amount or percentage of a variable service charge.
 */
interface VariableServiceChargeEntryWorkflow : Workflow<VariableServiceChargeEntryProps,
    VariableServiceChargeOutput, Map<PosLayering, Screen<*, *>>>
