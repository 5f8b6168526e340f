package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Alert shown when the internet is not available; lets the user retry or cancel.
 */
internal class InternetNotAvailableAlertScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {

  /**
   * Sealed, so a when over events is exhaustive: only Retry and Cancel exist.
   */
  sealed class Event {
    object Retry : Event()
    object Cancel : Event()
  }

  companion object {
    val KEY = InternetNotAvailableAlertScreen::class.asLegacyScreenKey()
  }
}
