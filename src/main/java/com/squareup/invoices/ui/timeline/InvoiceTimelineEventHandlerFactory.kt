/*
 * Turns clicks on invoice timeline call-to-action buttons into actions: opening a URL in the
 * browser, calling a reminder callback, opening the invoice editor, or showing an estimate's
 * details. The factory holds the injected launcher and gateways, and create binds them to one
 * invoice's display details and reminder callback.
 */
package com.squareup.invoices.ui.timeline

import com.squareup.estimates.EstimatesGateway
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent.TimelineCtaClicked
import com.squareup.invoice.edit.EditInvoiceContext.Factory.editExistingInvoiceContext
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.TIMELINE_CTA
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionLink.CallToActionLinkType.INVOICE
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionTarget.EDIT_INVOICE
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionTarget.LINK
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionTarget.SEND_REMINDER
import com.squareup.protos.client.invoice.InvoiceTimeline.CallToActionTarget.URL
import com.squareup.util.BrowserLauncher
import javax.inject.Inject

class InvoiceTimelineEventHandlerFactory @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val estimatesGateway: EstimatesGateway,
) {

  /**
   * The returned handler keeps displayDetails and uses it only for EDIT_INVOICE, to build the
   * context for editing this existing invoice.
   */
  fun create(
    displayDetails: DisplayDetails,
    onSendReminder: () -> Unit
  ): EventHandler = object : EventHandler {
    override fun onEvent(event: InvoiceSectionViewEvent) {
      // Other event types, other keys and unmatched targets are ignored.
      if (event is TimelineCtaClicked && event.key == TIMELINE_CTA) {
        when (event.callToAction.target) {
          URL -> browserLauncher.launchBrowser(event.callToAction.target_url)
          SEND_REMINDER -> onSendReminder()
          EDIT_INVOICE -> editInvoiceGateway.goToEditInvoiceInApplet(editExistingInvoiceContext(displayDetails), null)
          LINK -> {
            // A LINK of type INVOICE throws IllegalStateException; any other link value is opened
            // as an estimate.
            check(event.callToAction.call_to_action_link.link_type != INVOICE) {
              "Cannot have link type of INVOICE in invoice timeline."
            }
            estimatesGateway.goToEstimateDetail(event.callToAction.call_to_action_link.link_value)
          }
          else -> return
        }
      }
    }
  }
}
