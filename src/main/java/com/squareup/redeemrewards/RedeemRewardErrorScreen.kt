/*
 * Title, message, up-icon choice and back callback for the reward error layout.
 */
package com.squareup.redeemrewards

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class RedeemRewardErrorScreen(
  val title: String,
  val message: String,
  val backButtonIsX: Boolean,
  val onBack: () -> Unit
) : LayerRendering
