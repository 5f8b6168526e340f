/*
 * Holds the reward-code entry step's state, the current code and whether letters are allowed, with
 * callbacks for going back and for each entered code.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class EnterRewardCodeScreen(
  val code: String,
  val alphanumericAllowed: Boolean,
  val onBack: () -> Unit,
  val onCodeEntered: (String) -> Unit
) : LayerRendering {
  companion object {
    internal val KEY: Screen.Key<*, *> = EnterRewardCodeScreen::class.asLegacyScreenKey()
  }
}
