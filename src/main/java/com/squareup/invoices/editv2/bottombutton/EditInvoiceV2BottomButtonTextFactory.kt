/*
 * Picks the bottom button label on the Edit Invoice screen. The label depends on whether the
 * invoice is new or a draft, which screen is shown, whether it is scheduled in the future, and how
 * it is delivered. For card-on-file invoices, the label also depends on whether the first payment
 * request falls due today or earlier, which decides whether pressing the button implies a charge.
 */
package com.squareup.invoices.editv2.bottombutton

import com.squareup.features.invoices.R
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.Invoices
import com.squareup.invoices.calculateDueDate
import com.squareup.protos.client.invoice.Invoice
import com.squareup.util.Clock
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Creates the text that appears in the bottom button on the Edit Invoice screen.
 */
class EditInvoiceV2BottomButtonTextFactory @Inject constructor(
  private val res: Res,
  private val clock: Clock
) {

  /**
   * Bottom button text logic is different for the first screen and the second screen, and depends
   * on whether it is a new or draft invoice or an existing invoice.
   */
  fun create(
    workingInvoice: Invoice,
    editInvoiceContext: EditInvoiceContext,
    isFirstScreen: Boolean
  ): String {
    // Drafts take the same path as new invoices, so they get send, schedule or charge labels
    // rather than update labels.
    return if (editInvoiceContext.isNew || editInvoiceContext.isDraft) {
      textForNewOrDraft(isFirstScreen, workingInvoice)
    } else {
      textForEditing(isFirstScreen, workingInvoice)
    }
  }

  private fun textForNewOrDraft(
    isFirstScreen: Boolean,
    workingInvoice: Invoice,
  ): String {
    // An invoice counts as scheduled only when scheduled_at is after today.
    val isScheduled = !InvoiceDateUtility.beforeOrEqualToday(workingInvoice.scheduled_at, clock)

    return if (isFirstScreen) {
      res.getString(R.string.preview_and_send)
    } else {
      // Order decides precedence. A future schedule wins over card on file, which wins over share
      // delivery, and plain send is the fallback.
      when {
        isScheduled -> res.getString(R.string.invoice_edit_schedule_invoice)
        // Passes true for drafts as well as new invoices, so both get the charge or send wording.
        Invoices.isCardOnFile(workingInvoice) -> res.getString(textForCardOnFile(true, workingInvoice))
        Invoices.isDeliveryMethodShare(workingInvoice) -> {
          res.getString(R.string.invoice_edit_create_invoice)
        }
        else -> res.getString(R.string.invoice_edit_send_invoice)
      }
    }
  }

  private fun textForEditing(
    isFirstScreen: Boolean,
    workingInvoice: Invoice
  ): String {
    return if (isFirstScreen) {
      res.getString(R.string.preview_and_update)
    } else {
      if (Invoices.isCardOnFile(workingInvoice)) {
        res.getString(textForCardOnFile(false, workingInvoice))
      } else {
        res.getString(R.string.invoice_edit_update_invoice)
      }
    }
  }

  private fun textForCardOnFile(
    isNew: Boolean,
    workingInvoice: Invoice
  ): Int {
    // This throws if payment_request is empty, and only the first request sets the due date.
    val firstRequest = workingInvoice.payment_request.first()
    // Falls back to today when scheduled_at is not set.
    val scheduledAt = workingInvoice.scheduled_at ?: InvoiceDateUtility.getToday(clock)
    val dueDate = calculateDueDate(firstRequest, scheduledAt)
    val isImmediateDueDate = InvoiceDateUtility.beforeOrEqualToday(dueDate, clock)

    // For example, a card-on-file invoice due today reads as charge when new and as update and
    // charge when edited, while one due next week reads as send or update.
    return when {
      isImmediateDueDate && isNew -> R.string.invoice_edit_charge_invoice
      isImmediateDueDate -> R.string.invoice_edit_update_and_charge
      isNew -> R.string.invoice_edit_send_invoice
      else -> R.string.invoice_edit_update_invoice
    }
  }
}
