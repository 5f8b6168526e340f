/*
 * Immutable rendering for the reward view: three coupon strings plus callbacks for applying the
 * coupon and going back. KEY gives the legacy screen key derived from this class.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

internal data class DisplayRewardScreen(
  val couponIconText: String,
  val couponTitle: String,
  val couponSubtitle: String,
  val onApplyCoupon: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering {
  companion object {
    internal val KEY: Screen.Key<*, *> = DisplayRewardScreen::class.asLegacyScreenKey()
  }
}
