package com.squareup.redeemrewards

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for redeeming rewards, rendering its screens by layer.
 */
interface RedeemRewardWorkflow :
    Workflow<RedeemRewardProps, RedeemRewardOutput, Map<PosLayering, Screen<*, *>>>
