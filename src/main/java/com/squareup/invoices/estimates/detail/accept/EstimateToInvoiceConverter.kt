/*
 * Turns an estimate into an invoice through the estimate service, then fetches the invoice that
 * conversion linked, and wraps the outcome in an EstimateToInvoiceConverterResult. The two server
 * calls run in sequence: the invoice fetch starts only after conversion succeeds. A conversion
 * failure ends the chain without any fetch. Error text for either failure comes from the failure
 * message factory, built from the response status.
 */
package com.squareup.invoices.estimates.detail.accept

import com.squareup.common.strings.R
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.estimates.ClientEstimateServiceHelper
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Res
import io.reactivex.Single
import javax.inject.Inject

class EstimateToInvoiceConverter @Inject constructor(
  private val estimateServiceHelper: ClientEstimateServiceHelper,
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  private val res: Res
) {
  fun convertEstimateToInvoice(
    estimateId: String,
    packageToken: String,
    estimateVersion: Int
  ): Single<EstimateToInvoiceConverterResult> {
    // flatMap is used because a successful conversion leads to a second asynchronous call, while a
    // failure resolves at once through Single.just, so both branches yield the same Single type.
    return estimateServiceHelper.convertToInvoice(estimateId, packageToken, estimateVersion)
        .flatMap {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> {
              // The display details are captured here so they can still be reported if the invoice
              // fetch later fails.
              val displayDetails = it.response.estimate_display_details
              val invoiceToken = it.response.estimate_display_details.linked_invoice_token
              getInvoice(invoiceToken)
                  .map { getInvoiceResult ->
                    handleGetInvoiceResponse(displayDetails, getInvoiceResult)
                  }
            }
            is SuccessOrFailure.ShowFailure -> {
              // The failure message uses the status of the response, with the generic failed
              // string as a fallback title.
              val failureMessage = failureMessageFactory.get(it, R.string.failed) { r ->
                FailureMessage.Parts(r.status)
              }
              Single.just(
                  EstimateToInvoiceConverterResult.FailedToConvert(
                      failureMessage.title, failureMessage.body
                  )
              )
            }
          }
        }
  }

  /**
   * Runs only after conversion has succeeded, so both of its results carry the estimate details.
   */
  private fun handleGetInvoiceResponse(
    estimateDisplayDetails: EstimateDisplayDetails,
    getInvoiceResult: SuccessOrFailure<GetInvoiceResponse>
  ): EstimateToInvoiceConverterResult = when (getInvoiceResult) {
    is SuccessOrFailure.HandleSuccess -> {
      val invoice = getInvoiceResult.response.invoice
      EstimateToInvoiceConverterResult.Success(estimateDisplayDetails, invoice)
    }

    is SuccessOrFailure.ShowFailure -> {
      val failureMessage = failureMessageFactory.get(getInvoiceResult, R.string.failed) { r ->
        FailureMessage.Parts(r.status)
      }
      // The fixed converted-but-failed-to-get string becomes the title, and the factory's title
      // becomes the body.
      EstimateToInvoiceConverterResult.FailedToLoadInvoice(
          estimateDisplayDetails,
          res.getString(com.squareup.invoices.estimates.R.string.converted_to_invoice_failed_to_get),
          failureMessage.title
      )
    }
  }

  private fun getInvoice(invoiceId: String): Single<SuccessOrFailure<GetInvoiceResponse>> =
      clientInvoiceServiceHelper.get(invoiceId)
}
