/*
 * Declares the Retrofit interface for the two transaction dispute endpoints. Each method sends its
 * request message as the POST body and returns an AcceptedResponse around the matching response
 * type.
 */
package com.squareup.balance.squarecard.disputes.service

import com.squareup.protos.bizbank.GetTransactionDisputeActivityRequest
import com.squareup.protos.bizbank.GetTransactionDisputeActivityResponse
import com.squareup.protos.bizbank.ListTransactionDisputesRequest
import com.squareup.protos.bizbank.ListTransactionDisputesResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SquareCardDisputesService {
  /**
   * The path is resolved against the base URL of the Retrofit instance that creates this
   * interface.
   */
  @POST("/1.0/bizbank/list-transaction-disputes")
  fun listTransactionDisputes(
    @Body request: ListTransactionDisputesRequest
  ): AcceptedResponse<ListTransactionDisputesResponse>

  /**
   * This follows the same shape as the list call: one request message in, its paired response type
   * out.
   */
  @POST("/1.0/bizbank/get-transaction-dispute-activity")
  fun getTransactionDisputeActivity(
    @Body request: GetTransactionDisputeActivityRequest
  ): AcceptedResponse<GetTransactionDisputeActivityResponse>
}
