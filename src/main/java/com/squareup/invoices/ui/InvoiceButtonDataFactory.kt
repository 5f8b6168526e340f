/*
 * Builds the action buttons for an invoice or a recurring series on the detail screen.
 * createButtonDataList chooses buttons in a fixed order from the display state, feature flags,
 * buyer email, URL sharing and payment data. forDetailScreen and forBottomDialog then split that
 * one ordered list: the screen shows at most BUTTON_LIMIT entries, with a More button standing in
 * for the overflow, and the bottom dialog holds that overflow. Button labels are read from Res
 * once at construction, and the same button instances are reused in every returned list. The
 * screen and dialog only agree if both are built from the same inputs.
 */
package com.squareup.invoices.ui

import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.ConfirmButtonData
import com.squareup.invoices.InvoiceDisplayState
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoices.Invoices
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.ui.InvoiceDetailScreen.Event
import com.squareup.protos.client.invoice.FeatureAvailability
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.Features
import com.squareup.util.Res
import javax.inject.Inject

class InvoiceButtonDataFactory @Inject constructor(
  res: Res,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val features: Features,
  private val currencyCode: CurrencyCode
) {

  companion object {
    /**
     * Most entries shown inline; above this, the detail screen shows BUTTON_LIMIT - 1 real buttons
     * plus More, and the dialog gets the rest.
     */
    const val BUTTON_LIMIT = 3
  }

  /**
   * Each button below resolves its label once when the factory is constructed, so every list
   * returned shares these same instances.
   */
  private val issueRefund = ButtonData(
      res.getString(R.string.issue_refund),
      Event.ISSUE_REFUND
  )

  private val share = ButtonData(
      res.getString(com.squareup.common.strings.R.string.share),
      Event.SHARE
  )

  private val sendReminder = ButtonData(
      res.getString(com.squareup.common.invoices.R.string.invoice_detail_send_reminder),
      Event.SEND_REMINDER
  )

  private val viewTransaction = ButtonData(
      res.getString(com.squareup.common.invoices.R.string.invoice_detail_view_transaction),
      Event.VIEW_TRANSACTION
  )

  private val duplicate = ButtonData(
      res.getString(com.squareup.common.invoices.R.string.invoice_detail_duplicate),
      Event.DUPLICATE
  )

  private val cancel = ButtonData(
      res.getString(com.squareup.invoices.applet.R.string.invoice_edit_cancel),
      Event.CANCEL
  )

  private val viewInvoicesInSeries = ButtonData(
      res.getString(com.squareup.common.invoices.R.string.invoice_detail_view_invoices_in_series),
      Event.VIEW_IN_SERIES
  )

  /**
   * Only the More button carries a viewId, and it is appended only by forDetailScreen, never by
   * createButtonDataList.
   */
  private val more = ButtonData(
      res.getString(com.squareup.common.invoices.R.string.more),
      Event.MORE,
      viewId = R.id.invoice_detail_more_button
  )

  /**
   * A ConfirmButtonData carries a second string, the confirmation text, alongside the label and
   * event.
   */
  private val endSeries = ConfirmButtonData(
      res.getString(R.string.invoice_detail_end_series),
      res.getString(R.string.invoice_detail_end_series_confirmation),
      Event.END_SERIES
  )

  private val downloadInvoice = ButtonData(
      res.getString(R.string.invoice_detail_download_invoice),
      Event.DOWNLOAD_INVOICE
  )

  private val archiveInvoice = ButtonData(
      res.getString(R.string.archive_invoice),
      Event.ARCHIVE
  )

  private val unarchiveInvoice = ButtonData(
      res.getString(R.string.unarchive_invoice),
      Event.UNARCHIVE
  )

  /**
   * Both delete-draft buttons share the same label and emit Event.DELETE_DRAFT; only the
   * confirmation text differs, so the event alone does not say whether a single draft or a series
   * draft was chosen.
   */
  private val deleteDraft = ConfirmButtonData(
      res.getString(R.string.invoice_detail_delete_draft),
      res.getString(R.string.invoice_detail_delete_draft_confirmation),
      Event.DELETE_DRAFT
  )

  private val deleteSeriesDraft = ConfirmButtonData(
      res.getString(R.string.invoice_detail_delete_draft),
      res.getString(R.string.invoice_detail_delete_draft_recurring_confirmation),
      Event.DELETE_DRAFT
  )

  /**
   * Returns a list of button data for displaying on the Detail Screen. If the number of available buttons
   * exceeds [BUTTON_LIMIT], the list keeps only the first [BUTTON_LIMIT] - 1 buttons, followed by the
   * [More button][Event.MORE].
   */
  fun createForDetailScreen(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    // The list is rebuilt on every call, so the detail screen and bottom dialog each recompute it
    // from the same details.
    val buttons = createButtonDataList(invoiceDisplayDetails, invoicesPlusState)
    return buttons.forDetailScreen()
  }

  /**
   * Returns a list of button data for displaying on the Detail Screen. If the number of available buttons
   * exceeds [BUTTON_LIMIT], the list keeps only the first [BUTTON_LIMIT] - 1 buttons, followed by the
   * [More button][Event.MORE].
   */
  fun createForDetailScreen(
    recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
  ): List<SectionElement> {
    val buttons = createButtonDataList(recurringSeriesDisplayDetails)
    return buttons.forDetailScreen()
  }

  /**
   * Returns a list of button data for displaying on the Bottom Dialog. If the number of available buttons
   * exceeds [BUTTON_LIMIT], the list contains the buttons after the first [BUTTON_LIMIT] - 1; otherwise
   * it is empty.
   */
  fun createForBottomDialog(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    val buttons = createButtonDataList(invoiceDisplayDetails, invoicesPlusState)
    return buttons.forBottomDialog()
  }

  /**
   * Returns a list of button data for displaying on the Bottom Dialog. If the number of available buttons
   * exceeds [BUTTON_LIMIT], the list contains the buttons after the first [BUTTON_LIMIT] - 1; otherwise
   * it is empty.
   */
  fun createForBottomDialog(
    recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
  ): List<SectionElement> {
    val buttons = createButtonDataList(recurringSeriesDisplayDetails)
    return buttons.forBottomDialog()
  }

  private fun List<SectionElement>.forDetailScreen(): List<SectionElement> {
    // Example with 5 buttons [a,b,c,d,e]: indices 0 and 1 are kept, giving [a,b,More]; with
    // exactly 3 buttons the list is returned whole and no More is added.
    return if (size > BUTTON_LIMIT) {
      // Keeps only indices below BUTTON_LIMIT - 1, the same result as take(BUTTON_LIMIT - 1).
      mapIndexedNotNull { index, buttonData ->
        if (index < BUTTON_LIMIT - 1) buttonData else null
      } + more
    } else {
      // The receiver list itself is returned, not a copy.
      this
    }
  }

  private fun List<SectionElement>.forBottomDialog(): List<SectionElement> {
    return if (size > BUTTON_LIMIT) {
      // Example with 5 buttons [a,b,c,d,e]: drop(2) gives [c,d,e], exactly the buttons that the
      // More entry on the detail screen replaced.
      return drop(BUTTON_LIMIT - 1)
    } else {
      // At or under the limit, the detail screen already shows every button, so the dialog has
      // nothing to hold.
      emptyList()
    }
  }

  fun createButtonDataList(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    invoicesPlusState: InvoicesPlusState
  ): List<SectionElement> {
    val buttonsList = mutableListOf<SectionElement>()
    // The order of calls inside each branch is the button order, and it decides which buttons stay
    // inline and which move behind More. States not listed fall to the else branch and yield an
    // empty list.
    when (InvoiceDisplayState.forInvoiceDisplayState(invoiceDisplayDetails.display_state)) {
      InvoiceDisplayState.DRAFT -> {
        addDeleteDraftButtonData(buttonsList)
      }
      // This branch and PARTIALLY_PAID run the same sequence of calls, so both states get the same
      // buttons for the same inputs.
      InvoiceDisplayState.UNPAID, InvoiceDisplayState.OVERDUE -> {
        maybeAddSendReminderButtonData(invoiceDisplayDetails, buttonsList)
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        maybeAddShareButtonData(invoiceUrlHelper, buttonsList)
        addCancelButtonData(buttonsList)
        maybeAddIssueRefundButtonData(invoiceDisplayDetails, currencyCode, buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        // Archive or unarchive comes last in every branch that adds it, so it is the first to move
        // into the bottom dialog.
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      InvoiceDisplayState.PAID, InvoiceDisplayState.REFUNDED -> {
        maybeAddViewTransactionButtonData(invoiceDisplayDetails, buttonsList)
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      InvoiceDisplayState.PARTIALLY_PAID -> {
        maybeAddSendReminderButtonData(invoiceDisplayDetails, buttonsList)
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        maybeAddShareButtonData(invoiceUrlHelper, buttonsList)
        addCancelButtonData(buttonsList)
        maybeAddIssueRefundButtonData(invoiceDisplayDetails, currencyCode, buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      InvoiceDisplayState.CANCELED -> {
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        maybeAddIssueRefundButtonData(invoiceDisplayDetails, currencyCode, buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      InvoiceDisplayState.UNDELIVERED -> {
        maybeAddShareButtonData(invoiceUrlHelper, buttonsList)
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        addCancelButtonData(buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      // SCHEDULED and RECURRING get no archive or unarchive button.
      InvoiceDisplayState.SCHEDULED -> {
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        addCancelButtonData(buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
      }
      InvoiceDisplayState.RECURRING -> {
        addCancelButtonData(buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
      }
      InvoiceDisplayState.PAYMENT_PENDING -> {
        // With this flag off, a pending-payment invoice gets no buttons at all.
        if (features.isEnabled(Features.Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE)) {
          maybeAddDuplicateButtonData(
              features,
              invoiceDisplayDetails,
              invoicesPlusState,
              buttonsList
          )
          maybeAddDownloadPdf(features, buttonsList)
          addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
        }
      }
      InvoiceDisplayState.FAILED -> {
        maybeAddDuplicateButtonData(features, invoiceDisplayDetails, invoicesPlusState, buttonsList)
        maybeAddDownloadPdf(features, buttonsList)
        addArchiveOrUnarchive(buttonsList, invoiceDisplayDetails.is_archived)
      }
      else -> Unit // No button to be added for other InvoiceDisplayStates
    }
    return buttonsList
  }

  fun createButtonDataList(
    recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
  ): List<SectionElement> {
    val buttonsList = mutableListOf<SectionElement>()
    // A draft gets only delete; an active series gets end plus view invoices; any other state gets
    // only view invoices. At most 2 buttons can result, which never exceeds BUTTON_LIMIT, so the
    // detail screen shows them all and the bottom dialog is empty.
    when (recurringSeriesDisplayDetails.display_state) {
      RecurringSeriesDisplayDetails.DisplayState.DRAFT -> buttonsList.add(deleteSeriesDraft)
      RecurringSeriesDisplayDetails.DisplayState.ACTIVE -> {
        buttonsList.add(endSeries)
        buttonsList.add(viewInvoicesInSeries)
      }
      else -> buttonsList.add(viewInvoicesInSeries)
    }
    return buttonsList
  }

  private fun maybeAddIssueRefundButtonData(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    currencyCode: CurrencyCode,
    buttonsList: MutableList<SectionElement>
  ) {
    // Refund is offered only when Invoices.isPartiallyPaid returns true for these details and the
    // injected currency code.
    if (Invoices.isPartiallyPaid(invoiceDisplayDetails, currencyCode)) buttonsList.add(issueRefund)
  }

  private fun addCancelButtonData(buttonsList: MutableList<SectionElement>) {
    buttonsList.add(cancel)
  }

  private fun addDeleteDraftButtonData(buttonsList: MutableList<SectionElement>) {
    buttonsList.add(deleteDraft)
  }

  private fun maybeAddViewTransactionButtonData(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    buttonsList: MutableList<SectionElement>
  ) {
    // View transaction needs a bill_id_pair to be present on the details.
    if (invoiceDisplayDetails.bill_id_pair != null) {
      buttonsList.add(viewTransaction)
    }
  }

  private fun maybeAddDuplicateButtonData(
    features: Features,
    invoiceDisplayDetails: InvoiceDisplayDetails,
    invoicesPlusState: InvoicesPlusState,
    buttonsList: MutableList<SectionElement>
  ) {
    // With INVOICES_PLUS on, FREE, PLUS and LEGACY availabilities get Duplicate. A null or
    // FEATURE_AVAILABILITY_DO_NOT_USE value makes error() throw an IllegalStateException, which
    // aborts building the whole list. Any other value adds nothing. With the flag off, Duplicate
    // is always added.
    if (features.isEnabled(Features.Feature.INVOICES_PLUS)) {
      when (invoiceDisplayDetails.feature_availability) {
        FeatureAvailability.FREE, FeatureAvailability.PLUS, FeatureAvailability.LEGACY ->
          buttonsList.add(duplicate)
        null, FeatureAvailability.FEATURE_AVAILABILITY_DO_NOT_USE ->
          error("Invalid feature availability: ${invoiceDisplayDetails.feature_availability}")
        else -> Unit
      }
    } else {
      buttonsList.add(duplicate)
    }
  }

  private fun maybeAddSendReminderButtonData(
    displayDetails: InvoiceDisplayDetails,
    buttonsList: MutableList<SectionElement>
  ) {
    // Reminder is offered only when the payer has a buyer email that is non-null and not blank.
    if (!displayDetails.invoice.payer.buyer_email.isNullOrBlank()) {
      buttonsList.add(sendReminder)
    }
  }

  private fun maybeAddShareButtonData(
    invoiceUrlHelper: InvoiceUrlHelper,
    buttonsList: MutableList<SectionElement>
  ) {
    // Share depends only on invoiceUrlHelper.canShareInvoiceUrl(), not on the invoice itself.
    if (invoiceUrlHelper.canShareInvoiceUrl()) {
      buttonsList.add(share)
    }
  }

  private fun maybeAddDownloadPdf(
    features: Features,
    buttonsList: MutableList<SectionElement>
  ) {
    // Download is gated solely by the INVOICES_DOWNLOAD_INVOICE flag, in every state that calls
    // this.
    if (features.isEnabled(Features.Feature.INVOICES_DOWNLOAD_INVOICE)) {
      buttonsList.add(downloadInvoice)
    }
  }

  private fun addArchiveOrUnarchive(
    buttonsList: MutableList<SectionElement>,
    isArchived: Boolean
  ) {
    // Exactly one of the two buttons is added, chosen by the invoice's is_archived value.
    if (isArchived) {
      buttonsList.add(unarchiveInvoice)
    } else {
      buttonsList.add(archiveInvoice)
    }
  }
}
