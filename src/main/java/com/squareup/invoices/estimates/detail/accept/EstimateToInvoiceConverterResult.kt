/*
 * Lists the three outcomes of converting an estimate. FailedToLoadInvoice means conversion
 * succeeded but the invoice fetch did not, so it keeps the estimate details. FailedToConvert means
 * nothing was converted.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails

sealed class EstimateToInvoiceConverterResult {
  data class Success(
        val estimateDisplayDetails: EstimateDisplayDetails,
        val invoiceDisplayDetails: InvoiceDisplayDetails
  ) : EstimateToInvoiceConverterResult()

  data class FailedToLoadInvoice(
        val estimateDisplayDetails: EstimateDisplayDetails,
        val errorTitle: CharSequence,
        val errorBody: CharSequence
  ) : EstimateToInvoiceConverterResult()

  /**
   * The body defaults to empty when only a title is supplied.
   */
  data class FailedToConvert(
        val errorTitle: CharSequence,
        val errorBody: CharSequence = ""
  ) : EstimateToInvoiceConverterResult()
}
