/*
 * Defines the rendering for the "no reward found" step: two lines of warning text, a search-again
 * callback and a back callback, keyed for layout lookup.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class NoRewardScreen(val warningTitle: String, val warningSubtitle: String, val onSearchAgain: () -> Unit,val onBack: () -> Unit) : LayerRendering {
  companion object {
    internal val KEY: Screen.Key<*, *> = NoRewardScreen::class.asLegacyScreenKey()
  }
}
