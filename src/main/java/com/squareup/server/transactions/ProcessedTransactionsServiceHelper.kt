/*
 * Builds the first ListTransactionsRequest from the search parameters and sends it through
 * ProcessedTransactionsService. Each reply is converted with successOrFailure into a Single of
 * SuccessOrFailure. Later pages reuse a request that the caller hands back.
 */
package com.squareup.server.transactions

import com.squareup.protos.client.bills.GetBillsRequest
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/** Asks [service] for the first page of a search, and for the page a response names next. */
class ProcessedTransactionsServiceHelper @Inject constructor(
  private val service: ProcessedTransactionsService
) {
  /**
   * Null times, query or instrument are passed on as null fields of the request, while unitTokens
   * is always sent.
   */
  fun getTransactionSummaries(
    startTime: DateTime?,
    endTime: DateTime?,
    queryString: String?,
    searchInstrument: GetBillsRequest.InstrumentSearch?,
    unitTokens: List<String>
  ): Single<SuccessOrFailure<ListTransactionsResponse>> =
    service.listTransactions(
      ListTransactionsRequest(
        start_time = startTime,
        end_time = endTime,
        query_string = queryString,
        instrument_search = searchInstrument,
        unit_tokens = unitTokens
      )
    ).successOrFailure()

  /**
   * Sends nextPageRequest unchanged, so the caller must fill in its times, query and units.
   */
  fun getNextTransactionSummaries(
    nextPageRequest: ListTransactionsRequest
  ): Single<SuccessOrFailure<ListTransactionsResponse>> =
    service.listTransactions(nextPageRequest).successOrFailure()
}
