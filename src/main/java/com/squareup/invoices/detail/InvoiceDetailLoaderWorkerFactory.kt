/*
 * Builds a workflow Worker that loads either a single invoice or a recurring series, then loads
 * the contract metadata that the loaded invoice refers to, and emits one combined
 * InvoiceDetailResult. Control runs as a chain of Singles: a timer, then fetchInvoice, then
 * fetchContracts only when the invoice stage succeeded. Each stage turns the service's
 * HandleSuccess or ShowFailure into a private sealed result, and any failure becomes
 * InvoiceDetailResult.Error with a title and body from the failure message factory. The timer runs
 * on the injected computation scheduler.
 */
package com.squareup.invoices.detail

import com.squareup.common.invoices.R
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.DisplayDetails
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.GetRecurringSeriesResponse
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.thread.Computation
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InvoiceDetailLoaderWorkerFactory @Inject constructor(
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper,
  private val contractsServiceHelper: ContractsServiceHelper,
  private val failureMessageFactory: FailureMessageFactory,
  @Computation private val scheduler: Scheduler
) {
  /**
   * Contract tokens come from the invoice's associated_contracts; when that is null, an empty list
   * is still sent to bulkGetContractMetadata. A contract failure drops the already loaded invoice
   * details and yields only an Error, so Success always carries both the display details and the
   * contracts.
   */
  fun create(
    invoiceId: String,
    isRecurring: Boolean,
    strategy: InvoiceLoadingStrategy
  ): Worker<InvoiceDetailResult> {
    // Because fetchInvoice is called inside flatMap, no request is made until the timer emits. For
    // example, with DELAY the request starts 4 seconds in, and with any other strategy it starts
    // after a 0-second timer.
    return Single.timer(strategy.toDelay(), TimeUnit.SECONDS, scheduler)
      .flatMap { fetchInvoice(invoiceId, isRecurring) }
      .flatMap { detailResult ->
        when (detailResult) {
          is DetailResult.Success -> fetchContracts(
            contractTokens = detailResult.displayDetails.invoice.associated_contracts?.contract_tokens.orEmpty()
          ).map { contractsResult ->
            when (contractsResult) {
              is ContractsResult.Error -> InvoiceDetailResult.Error(
                contractsResult.errorTitle,
                contractsResult.errorMessage
              )
              is ContractsResult.Success -> InvoiceDetailResult.Success(
                displayDetails = detailResult.displayDetails,
                contracts = contractsResult.contracts
              )
            }
          }
          is DetailResult.Error -> Single.just(
            InvoiceDetailResult.Error(
              detailResult.errorTitle,
              detailResult.errorMessage
            )
          )
        }
      }
      .asWorker()
  }

  private fun InvoiceLoadingStrategy.toDelay(): Long {
    // Only DELAY maps to FETCH_INVOICE_DELAY_IN_SECS, and every other strategy gives no wait.
    return if (this == InvoiceLoadingStrategy.DELAY) FETCH_INVOICE_DELAY_IN_SECS else 0L
  }

  private fun fetchInvoice(
    invoiceId: String,
    isRecurring: Boolean
  ): Single<DetailResult> {
    // Non-recurring ids go to get and recurring ids go to getRecurringSeries. Both failure paths
    // pass the same connection-error string and build Parts from the response's status.
    return when {
      isRecurring.not() -> {
        clientInvoiceServiceHelper.get(invoiceId)
          .map { failureOrSuccess ->
            when (failureOrSuccess) {
              is HandleSuccess -> {
                // The cast assumes a successful get carries a GetInvoiceResponse. Any other type
                // throws ClassCastException, which errors the Single instead of producing
                // DetailResult.Error.
                val invoice = failureOrSuccess.response as GetInvoiceResponse
                DetailResult.Success(
                  DisplayDetails.Invoice(details = invoice.invoice)
                )
              }
              is ShowFailure ->
                failureMessageFactory.get(
                  failureOrSuccess,
                  R.string.invoice_connection_error,
                  { getInvoiceResponse -> Parts(status = getInvoiceResponse.status) }
                ).let { failureMessage ->
                  DetailResult.Error(
                    errorTitle = failureMessage.title,
                    errorMessage = failureMessage.body
                  )
                }
            }
          }
      }
      else -> {
        clientInvoiceServiceHelper.getRecurringSeries(invoiceId)
          .map { failureOrSuccess ->
            when (failureOrSuccess) {
              is HandleSuccess -> {
                // DisplayDetails.Recurring wraps the series' recurring_invoice, whereas the
                // single-invoice branch wraps a DisplayDetails.Invoice.
                DetailResult.Success(
                  DisplayDetails.Recurring(
                    details = (failureOrSuccess.response as GetRecurringSeriesResponse)
                      .recurring_invoice
                  )
                )
              }
              is ShowFailure ->
                failureMessageFactory.get(
                  failureOrSuccess,
                  R.string.invoice_connection_error,
                  { getRecurringSeriesResponse ->
                    Parts(
                      status = getRecurringSeriesResponse.status
                    )
                  }
                ).let { failureMessage ->
                  DetailResult.Error(
                    errorTitle = failureMessage.title,
                    errorMessage = failureMessage.body
                  )
                }
            }
          }
      }
    }
  }

  private fun fetchContracts(contractTokens: List<String>): Single<ContractsResult> {
    return contractsServiceHelper.bulkGetContractMetadata(contractTokens)
      .map { failureOrSuccess ->
        when (failureOrSuccess) {
          is HandleSuccess -> {
            // On failure, Parts gets a null first argument and only the status's error_message.
            // The safe call means a response without a status passes null for both.
            ContractsResult.Success(
              contracts = (failureOrSuccess.response as BulkGetContractMetadataResponse)
                .contracts
            )
          }
          is ShowFailure ->
            failureMessageFactory.get(
              failureOrSuccess,
              R.string.invoice_connection_error,
              { bulkGetContractMetadataResponse ->
                Parts(
                  null,
                  bulkGetContractMetadataResponse.status?.error_message
                )
              }
            ).let { failureMessage ->
              ContractsResult.Error(
                errorTitle = failureMessage.title,
                errorMessage = failureMessage.body
              )
            }
        }
      }
  }

  /**
   * This holds the invoice stage's outcome so the next flatMap can choose between fetching
   * contracts and ending with an Error.
   */
  private sealed class DetailResult {
    class Success(
      val displayDetails: DisplayDetails
    ) : DetailResult()

    class Error(
      val errorTitle: String,
      val errorMessage: String
    ) : DetailResult()
  }

  /**
   * This holds the contract stage's outcome so it can be merged with the earlier
   * DetailResult.Success.
   */
  private sealed class ContractsResult {
    class Success(
      val contracts: List<ContractMetadata>
    ) : ContractsResult()

    class Error(
      val errorTitle: String,
      val errorMessage: String
    ) : ContractsResult()
  }

  companion object {
    /**
     * The value is in seconds, because create passes it to Single.timer with TimeUnit.SECONDS.
     */
    const val FETCH_INVOICE_DELAY_IN_SECS = 4L
  }
}
