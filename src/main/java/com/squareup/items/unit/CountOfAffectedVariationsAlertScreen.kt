/*
 * A layer alert holding the save state that carries the count of affected variations, and it sends
 * Confirm or Cancel back through onEvent.
 */
package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

class CountOfAffectedVariationsAlertScreen(
  val state: SaveUnitState.DisplayCountOfAffectedVariations,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object Confirm : Event()
    object Cancel : Event()
  }

  companion object {
    val KEY: Screen.Key<*, *> = CountOfAffectedVariationsAlertScreen::class.asLegacyScreenKey()
  }
}
