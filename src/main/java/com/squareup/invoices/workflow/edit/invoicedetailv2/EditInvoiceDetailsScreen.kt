/*
 * Holds the immutable rendering for the screen that edits an invoice's or estimate's title, id and
 * message; fromDetailsInfo builds it from an EditInvoiceDetailsInfo. The forEstimate flag sets
 * both the action bar title resource and whether the save-message-as-default toggle appears. User
 * actions return through eventHandler as Event values.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class EditInvoiceDetailsScreen(
  val title: String,
  val id: String,
  val message: String,
  val showProgress: Boolean,
  val disableId: Boolean,
  val showSaveMessageAsDefaultToggle: Boolean,
  val actionBarTitleRes: Int,
  val eventHandler: (Event) -> Unit
) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = EditInvoiceDetailsScreen::class.asLegacyScreenKey()

    fun fromDetailsInfo(
      invoiceDetailsInfo: EditInvoiceDetailsInfo,
      showProgress: Boolean = false,
      disableId: Boolean,
      forEstimate: Boolean,
      eventHandler: (Event) -> Unit = {}
    ) = EditInvoiceDetailsScreen(
        title = invoiceDetailsInfo.title,
        id = invoiceDetailsInfo.id,
        message = invoiceDetailsInfo.message,
        showProgress = showProgress,
        disableId = disableId,
        showSaveMessageAsDefaultToggle = !forEstimate,
        actionBarTitleRes = actionBarTitle(forEstimate),
        eventHandler = eventHandler
    )

    private fun actionBarTitle(forEstimate: Boolean) =
      if (!forEstimate) R.string.invoice_details_title else R.string.estimate_details_title
  }

  sealed class Event {
    /**
     * Carries the field values to save, along with the toggle state.
     */
    data class SavePressed(
      val title: String,
      val id: String,
      val message: String,
      val saveMessageAsDefault: Boolean,
    ) : Event()

    object CancelClicked : Event()
  }
}
