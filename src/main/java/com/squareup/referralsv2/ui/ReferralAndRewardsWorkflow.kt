/*
 * Workflow contract that takes referral-and-rewards props, emits their outputs, and renders
 * screens keyed by the layer each one occupies.
 */
package com.squareup.referralsv2.ui

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ReferralAndRewardsWorkflow :
  Workflow<ReferralAndRewardsProps, ReferralAndRewardsOutput, Map<PosLayering, Screen<*, *>>>
