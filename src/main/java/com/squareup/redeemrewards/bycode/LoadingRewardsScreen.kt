/*
 * Defines the loading-step rendering, which carries a title and a back callback, plus the key that
 * the view builder uses to pick its layout.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class LoadingRewardsScreen(val title: TextModel<String>, val onBack: () -> Unit) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = LoadingRewardsScreen::class.asLegacyScreenKey()
  }
}
