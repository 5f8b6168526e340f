/*
 * A layer screen for the duplicate custom unit name state, and its only event back through onEvent
 * is Confirm.
 */
package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class DuplicateCustomUnitNameScreen(
  val state: EditUnitState.DuplicateCustomUnitName,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object Confirm : Event()
  }

  companion object {
    val KEY: Screen.Key<*, *> = DuplicateCustomUnitNameScreen::class.asLegacyScreenKey()
  }
}
