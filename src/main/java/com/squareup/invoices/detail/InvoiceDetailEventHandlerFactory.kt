/*
 * Builds an EventHandler for the invoice detail screen that turns each section view event into a
 * call to one of the callbacks the caller passes to create. Simple events are dispatched on their
 * key, which is either a screen Event constant or a workflow Event. Attachment clicks pass their
 * token on. Timeline call-to-action clicks go to a timeline handler built from the same display
 * details and send-reminder callback. Events that match no branch are ignored.
 */
package com.squareup.invoices.detail

import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent.AttachmentClicked
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent.Simple
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent.TimelineCtaClicked
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.detail.RealInvoiceDetailWorkflow.Event.AddPayment
import com.squareup.invoices.detail.RealInvoiceDetailWorkflow.Event.ContractClicked
import com.squareup.invoices.detail.RealInvoiceDetailWorkflow.Event.CustomerClicked
import com.squareup.invoices.ui.InvoiceDetailScreen.Event
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.ARCHIVE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.CANCEL
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.DELETE_DRAFT
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.DOWNLOAD_INVOICE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.DUPLICATE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.END_SERIES
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.ISSUE_REFUND
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.MORE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.SEND_REMINDER
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.SHARE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.TIMELINE_CTA
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.TIMELINE_VIEW_ALL_ACTIVITY
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.UNARCHIVE
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.VIEW_IN_SERIES
import com.squareup.invoices.ui.InvoiceDetailScreen.Event.VIEW_TRANSACTION
import com.squareup.invoices.ui.timeline.InvoiceTimelineEventHandlerFactory
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import javax.inject.Inject

class InvoiceDetailEventHandlerFactory @Inject constructor(
  private val invoiceTimelineEventHandlerFactory: InvoiceTimelineEventHandlerFactory
) {
  /**
   * Each call returns a new handler that keeps these callbacks and its own timeline handler, so
   * two handlers share nothing but the injected timeline factory.
   */
  fun create(
    displayDetails: DisplayDetails,
    onAddPayment: () -> Unit,
    onArchiveInvoice: () -> Unit,
    onAttachmentClicked: (String) -> Unit,
    onCancelInvoice: () -> Unit,
    onContractClicked: (ContractMetadata) -> Unit,
    onDeleteDraft: () -> Unit,
    onDisplayMore: () -> Unit,
    onDownloadInvoice: () -> Unit,
    onDuplicateInvoice: () -> Unit,
    onEndSeries: () -> Unit,
    onIssueRefund: () -> Unit,
    onSendReminder: () -> Unit,
    onShare: () -> Unit,
    onViewCustomer: () -> Unit,
    onViewInSeries: () -> Unit,
    onViewTimeline: () -> Unit,
    onViewTransaction: () -> Unit,
    onUnarchiveInvoice: () -> Unit
  ) = object : EventHandler {

    // The timeline handler is built only when the first TIMELINE_CTA event arrives, and that same
    // instance is reused for later ones; a handler that never sees that event never calls the
    // timeline factory.
    private val timelineEventHandler = lazy {
      invoiceTimelineEventHandlerFactory.create(displayDetails, onSendReminder)
    }

    override fun onEvent(event: InvoiceSectionViewEvent) {
      when (event) {
        is Simple -> {
          // A key of any type other than the two Event types matches no branch here, so the event
          // is silently dropped.
          when (val key = event.key) {
            is Event -> when (key) {
              ARCHIVE -> onArchiveInvoice()
              CANCEL -> onCancelInvoice()
              DELETE_DRAFT -> onDeleteDraft()
              DOWNLOAD_INVOICE -> onDownloadInvoice()
              DUPLICATE -> onDuplicateInvoice()
              END_SERIES -> onEndSeries()
              ISSUE_REFUND -> onIssueRefund()
              MORE -> onDisplayMore()
              // The timeline handler was given this same callback, so reminders sent from either
              // path reach the same code.
              SEND_REMINDER -> onSendReminder()
              SHARE -> onShare()
              TIMELINE_VIEW_ALL_ACTIVITY -> onViewTimeline()
              UNARCHIVE -> onUnarchiveInvoice()
              VIEW_IN_SERIES -> onViewInSeries()
              VIEW_TRANSACTION -> onViewTransaction()
              else -> Unit // no-op
            }
            is RealInvoiceDetailWorkflow.Event -> when (key) {
              // AddPayment and CustomerClicked are matched by equality, while ContractClicked is
              // matched by type so that its metadata can be passed on.
              AddPayment -> onAddPayment()
              is ContractClicked -> onContractClicked(key.contractMetadata)
              CustomerClicked -> onViewCustomer()
            }
          }
        }
        is AttachmentClicked -> {
          // The token string is passed on as it is, with no check against displayDetails.
          onAttachmentClicked(event.attachmentToken)
        }
        is TimelineCtaClicked -> when (event.key) {
          // The whole event, not just its key, is forwarded. A TimelineCtaClicked event with any
          // other key does nothing.
          TIMELINE_CTA -> timelineEventHandler.value.onEvent(event)
          else -> Unit // no-op
        }
        else -> Unit // no-op
      }
    }
  }
}
