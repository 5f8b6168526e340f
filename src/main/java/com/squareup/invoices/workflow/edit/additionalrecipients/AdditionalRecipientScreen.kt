/*
 * Rendering for editing extra invoice email recipients, with the current list, a count limit and
 * save and cancel callbacks.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class AdditionalRecipientScreen(
  val recipients: List<String>,
  val maxRecipientCount: Int,
  val savePressed: (List<String>) -> Unit,
  val cancelClicked: () -> Unit
) : LayerRendering {

  companion object {
    /**
     * Legacy screen key derived from this class.
     */
    val KEY = AdditionalRecipientScreen::class.asLegacyScreenKey()
  }
}
