/*
 * Outputs of the estimate detail screen: a plain back request, or a result that wraps either the
 * accept-estimate response outcome or the estimate-to-invoice conversion result.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.invoices.estimates.detail.accept.EstimateToInvoiceConverterResult
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.receiving.SuccessOrFailure

sealed class EstimateDetailOutput {
  object GoBack : EstimateDetailOutput()
  data class AcceptResult(val successOrFailure: SuccessOrFailure<AcceptEstimateResponse>) :
    EstimateDetailOutput()

  data class ConvertResult(val estimateToInvoiceConverterResult: EstimateToInvoiceConverterResult) :
    EstimateDetailOutput()
}
