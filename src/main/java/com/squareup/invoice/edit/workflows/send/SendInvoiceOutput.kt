/*
 * Reports how sending an invoice ended: cancelled, or sent as a single invoice or as a recurring
 * series. Each sent case wraps the server's success-or-failure result, and each digs its invoice
 * out of a successful response.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesResponse
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess

sealed class SendInvoiceOutput {
  object Cancelled : SendInvoiceOutput()

  sealed class Sent : SendInvoiceOutput() {
    /** The invoice the server returned, or null when the send failed. */
    abstract val invoice: Invoice?

    data class SingleInvoice(
      val successOrFailure: SuccessOrFailure<SendOrScheduleInvoiceResponse>
    ) : Sent() {
      // Null on a failure, and also when any level of the response chain is missing.
      override val invoice: Invoice?
        get() = (successOrFailure as? HandleSuccess)?.response?.invoice?.invoice
    }

    /** A scheduled series: its invoice is the series' template. */
    data class Recurring(
      val successOrFailure: SuccessOrFailure<ScheduleRecurringSeriesResponse>
    ) : Sent() {
      /**
       * Follows the recurring invoice to its series template's invoice; null on a failure or at
       * any missing step.
       */
      override val invoice: Invoice?
        get() = (successOrFailure as? HandleSuccess)?.response?.recurring_invoice
          ?.recurring_series_template?.template
    }
  }
}
