/*
 * Turns a failed invoice service call into a FailureMessage for display. The extension hands the
 * failure, the network_error_failed string resource and a lambda to FailureMessageFactory. The
 * lambda pulls the Status out of the server response through convertToStatus, which knows the six
 * save, send, schedule and delete response types.
 */
package com.squareup.invoices.editv2.service

import com.squareup.features.invoices.R
import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.SaveDraftInvoiceResponse
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesResponse
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.protos.client.invoice.DeleteDraftResponse as DeleteDraftInvoiceResponse

/**
 * Converts a [SuccessOrFailure.ShowFailure] object to a [FailureMessage]
 */
fun <T> SuccessOrFailure.ShowFailure<T>.toFailureMessage(failureMessageFactory: FailureMessageFactory) =
    failureMessageFactory.get(this,
        R.string.network_error_failed,
        { serverMessage ->
          FailureMessage.Parts(convertToStatus(serverMessage))
        })

/**
 * Converts a supported invoice response to its [Status].
 */
private fun <T> convertToStatus(response: T): Status {
  // The match is by runtime type of the response object. Any type not listed here throws
  // IllegalStateException through error(), so each new response type passed to toFailureMessage
  // needs its own branch. DeleteDraftInvoiceResponse is the import alias for the proto
  // DeleteDraftResponse.
  return when (response) {
    is SaveDraftInvoiceResponse -> response.status
    is SaveDraftRecurringSeriesResponse -> response.status
    is SendOrScheduleInvoiceResponse -> response.status
    is ScheduleRecurringSeriesResponse -> response.status
    is DeleteDraftInvoiceResponse -> response.status
    is DeleteDraftRecurringSeriesResponse -> response.status
    else -> error("Unexpected response type")
  }
}
