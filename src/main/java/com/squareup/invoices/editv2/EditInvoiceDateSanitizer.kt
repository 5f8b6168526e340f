package com.squareup.invoices.editv2

import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Sanitizes dates on an invoice based on the clock, and the invoice's state.
 */
class EditInvoiceDateSanitizer @Inject constructor(private val clock: Clock) {
  /**
   * Read from the clock on each access, so it follows the current date.
   */
  private val today: YearMonthDay get() = InvoiceDateUtility.getToday(clock)
  private fun beforeToday(date: YearMonthDay) = InvoiceDateUtility.beforeToday(date, clock)

  /**
   * Fix up dates on the [invoice] if necessary.
   *
   * @param invoice The invoice to sanitize.
   * @param editInvoiceContext The invoice context in which we're working.
   * @return The sanitized [Invoice].
   *
   * Policy:
   * - If scheduled_at is missing, then set it to today.
   * - Otherwise, if the date is in the past and the invoice is new/draft/failed/undelivered, then reset it to today.
   */
  fun sanitize(
    invoice: Invoice,
    editInvoiceContext: EditInvoiceContext
  ): Invoice {
    val invoiceBuilder = invoice.newBuilder()
    with(invoiceBuilder) {
      // A missing date is always set to today. A past date is reset only when shouldUpdateDates is
      // true. Dates not before today are kept.
      if (scheduled_at == null ||
        (beforeToday(scheduled_at!!) && shouldUpdateDates(editInvoiceContext))
      ) {
        scheduled_at = today
      }
    }
    return invoiceBuilder.build()
  }

  /**
   * Return `true` if the given invoice context represents a new invoice or a
   * draft, failed, or undelivered invoice, because if any of those conditions are true,
   * then we should try and adjust the invoice dates.
   */
  private fun shouldUpdateDates(editInvoiceContext: EditInvoiceContext): Boolean {
    if (editInvoiceContext.isNew || editInvoiceContext.isDraft) {
      // No need to check any further
      return true
    }

    // Only a single-invoice edit carries display details. Other contexts that are neither new nor
    // draft never have their dates adjusted.
    if (editInvoiceContext !is EditInvoiceContext.EditSingleInvoice) {
      return false
    }

    return when (editInvoiceContext.invoiceDisplayDetails.display_state) {
      InvoiceDisplayDetails.DisplayState.FAILED -> true
      InvoiceDisplayDetails.DisplayState.UNDELIVERED -> true
      else -> false
    }
  }
}
