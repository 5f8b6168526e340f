/*
 * Dialog rendering for fee details that reports user choices through the onEvent callback.
 * toLegacyScreen wraps it under a key derived from its class, with disabled workflow input.
 */
package com.squareup.salesreport

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class FeeDetailDialogScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object Back : Event()
    object LearnMore : Event()
  }

  fun toLegacyScreen() = Screen(KEY, this, WorkflowInput.disabled())

  companion object {
    val KEY = FeeDetailDialogScreen::class.asLegacyScreenKey()
  }
}
