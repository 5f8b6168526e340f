/*
 * Renders the alert shown after saving a unit fails, holding the failure state and forwarding
 * Retry or Cancel through onEvent.
 */
package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

class UnitSaveFailedAlertScreen(
  val state: SaveUnitState.UnitSaveFailed,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object Retry : Event()
    object Cancel : Event()
  }

  /**
   * Groups the alert's title and message resource ids with whether a retry is offered.
   */
  data class UnitSaveFailedAlertScreenConfiguration(
    val unitSaveFailedAlertTitleId: Int,
    val unitSaveFailedAlertMessageId: Int,
    val shouldAllowRetry: Boolean
  )

  companion object {
    val KEY = UnitSaveFailedAlertScreen::class.asLegacyScreenKey()
  }
}
