/*
 * Describes a dialog layer holding the title and body text to show and a callback for the view to
 * report what the user did. Cancellation is the only event it can report.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

internal data class ErrorSavingMessageDialogScreen(
  val title: String,
  val body: String,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  companion object {
    /**
     * Key that the view builder binds to a dialog factory, which links this rendering to its view.
     */
    val KEY: Screen.Key<*, *> = ErrorSavingMessageDialogScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    object Canceled : Event()
  }
}
