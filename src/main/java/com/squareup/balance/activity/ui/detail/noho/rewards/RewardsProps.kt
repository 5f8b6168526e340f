/*
 * Workflow input: activity details for gross and net amounts, plus the modifier being shown.
 */
package com.squareup.balance.activity.ui.detail.noho.rewards

import com.squareup.protos.bizbank.UnifiedActivityDetails

public data class RewardsProps(
  val details: UnifiedActivityDetails,
  val modifier: UnifiedActivityDetails.Modifier
)
