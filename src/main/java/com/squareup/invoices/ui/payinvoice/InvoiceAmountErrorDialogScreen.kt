package com.squareup.invoices.ui.payinvoice

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * [LayerRendering] representing a dialog warning the user that they attempted
 * to collect the wrong amount for an invoice
 */
internal data class InvoiceAmountErrorDialogScreen(
  val title: String,
  val body: String,
  val onCancel: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * Derived from the class, so every instance shares one key whatever its title, body or
     * callback.
     */
    val KEY: Screen.Key<*, *> = InvoiceAmountErrorDialogScreen::class.asLegacyScreenKey()
  }
}
