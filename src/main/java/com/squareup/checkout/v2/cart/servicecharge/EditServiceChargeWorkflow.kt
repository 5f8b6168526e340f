package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for editing a service charge.
 */
interface EditServiceChargeWorkflow : Workflow<EditServiceChargeProps, EditServiceChargeOutput,
    Map<PosLayering, Screen<*, *>>>
