package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Lets merchants enter a reward code to redeem a vanity reward tier.
 */
data class EnterVanityRewardCodeScreen(
  val codeText: WorkflowEditableText,
  val isRedeemButtonEnabled: Boolean,
  val onBack: () -> Unit,
  val onRedeemSelected: (String) -> Unit
) : LayerRendering
