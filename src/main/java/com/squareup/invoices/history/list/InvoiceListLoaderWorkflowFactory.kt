/*
 * Builds a paging loader workflow that turns each loader request into one invoice service call and
 * maps the reply into display rows. The input's kind picks the path: recurring input goes to the
 * recurring-series listing, list input to the plain invoice listing. Both paths pass the loader's
 * pagination token and page size through unchanged. Each returns the server's paging key so the
 * loader can ask for the next page. A failed call becomes a failure response that carries the
 * server's retryable flag.
 */
package com.squareup.invoices.history.list

import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.history.list.InvoiceListLoaderInput.List
import com.squareup.invoices.history.list.InvoiceListLoaderInput.List.InSeries
import com.squareup.invoices.history.list.InvoiceListLoaderInput.List.WithFilter
import com.squareup.loader.LoaderResponse
import com.squareup.loader.LoaderResponse.Failure
import com.squareup.loader.LoaderResponse.Success
import com.squareup.loader.LoaderWorkflow
import com.squareup.loader.LoaderWorkflowFactory
import com.squareup.protos.client.invoice.ListInvoicesRequest
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.invoices.ClientInvoiceService
import javax.inject.Inject
import kotlinx.coroutines.delay

class InvoiceListLoaderWorkflowFactory @Inject constructor(
  private val loaderWorkflowFactory: LoaderWorkflowFactory,
  private val service: ClientInvoiceService
) {
  fun build(): LoaderWorkflow<InvoiceListLoaderInput, DisplayDetails> {
    return loaderWorkflowFactory.createLoaderWorkflow { request ->
      // Pause briefly before each request is sent.
      delay(SEARCH_DELAY_MS)
      when (val input = request.input) {
        is InvoiceListLoaderInput.Recurring -> listRecurringInvoices(
            input,
            request.paginationToken,
            request.pageSize
        )
        is List -> listInvoices(input, request.paginationToken, request.pageSize)
      }
    }
  }

  private suspend fun listRecurringInvoices(
    input: InvoiceListLoaderInput.Recurring,
    paginationToken: String?,
    pageSize: Int
  ): LoaderResponse<DisplayDetails> {
    val request =
      ListRecurringSeriesRequest.Builder()
          .query(input.query)
          .paging_key(paginationToken)
          .limit(pageSize)
          .state_filter(input.stateFilter)
          .build()

    return when (val result = service.listRecurring(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        // Each recurring series becomes one Recurring row, so the page keeps the server's order
        // and length.
        val pagedMappedList = result.response.recurring_invoice.map {
          DisplayDetails.Recurring(it)
        }
        Success(pagedMappedList, result.response.paging_key)
      }
      is ShowFailure -> Failure(result.retryable)
    }
  }

  private suspend fun listInvoices(
    input: List,
    paginationToken: String?,
    pageSize: Int
  ): LoaderResponse<DisplayDetails> {
    val request =
      ListInvoicesRequest.Builder()
          .query(input.query)
          .paging_key(paginationToken)
          .limit(pageSize)
          .sort_ascending(true)
          .state_filter((input as? WithFilter)?.stateFilter)
          .contact_token(null)
          .parent_series_token((input as? InSeries)?.parentSeriesToken)
          .build()

    return when (val result = service.list(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        val pagedMappedList = result.response.invoice.map { DisplayDetails.Invoice(it) }
        Success(pagedMappedList, result.response.paging_key)
      }
      is ShowFailure -> Failure(result.retryable)
    }
  }

  companion object {
    /**
     * This 250 ms pause runs before every page request, later pages included, not only before the
     * first page of a new query.
     */
    private const val SEARCH_DELAY_MS: Long = 250
  }
}
