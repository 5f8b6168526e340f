/*
 * Results of the convert-or-accept flow: going back, or the outcome of accepting the estimate or
 * of converting it to an invoice.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.receiving.SuccessOrFailure

sealed class ConvertOrAcceptOutput {
  object GoBack : ConvertOrAcceptOutput()
  data class AcceptResult(
    val successOrFailure: SuccessOrFailure<AcceptEstimateResponse>
  ) : ConvertOrAcceptOutput()

  data class ConvertResult(
    val estimateToInvoiceConverterResult: EstimateToInvoiceConverterResult
  ) : ConvertOrAcceptOutput()
}
