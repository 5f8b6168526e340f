package com.squareup.server.transactions

import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Pages of the transactions the server has processed, for the transaction search. */
interface ProcessedTransactionsService {
  @POST("/1.0/transactions/list")
  fun listTransactions(@Body request: ListTransactionsRequest): AcceptedResponse<ListTransactionsResponse>
}
