/*
 * A layer screen with no data or events, whose KEY identifies it to the legacy screen system.
 */
package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

class CheckInternetAvailabilityScreen : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = CheckInternetAvailabilityScreen::class.asLegacyScreenKey()
  }
}
