/*
 * Declares a workflow that takes no props, emits RedeemRewardByCodeOutput, and renders screens
 * keyed by PosLayering.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface RedeemRewardByCodeWorkflow : Workflow<Unit, RedeemRewardByCodeOutput, Map<PosLayering, Screen<*, *>>>
