package com.squareup.redeemrewards.addeligible

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Rendering is a map keyed by PosLayering, giving each layer its own screen.
 */
interface AddEligibleItemForCouponWorkflow : Workflow<
    AddEligibleItemForCouponProps, // Initial props
    AddEligibleItemForCouponOutput, // Workflow output, pass back to caller
    Map<PosLayering, Screen<*, *>> // Screen map
    > {
}
