package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Shown while a unit is being saved. Has no event handler.
 */
internal class SaveInProgressScreen : LayerRendering {

  companion object {
    /**
     * Key derived from this class, shared by every instance.
     */
    val KEY = SaveInProgressScreen::class.asLegacyScreenKey()
  }
}
