/*
 * Supplies the failure-message parts for a clone-invoice response, built from the response's
 * status field.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.CloneInvoiceResponse
import com.squareup.receiving.FailureMessage

internal object CloneInvoiceMessageParts : (CloneInvoiceResponse) -> FailureMessage.Parts {
  override fun invoke(response: CloneInvoiceResponse) = FailureMessage.Parts(response.status)
}
