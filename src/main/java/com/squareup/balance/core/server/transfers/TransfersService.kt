package com.squareup.balance.core.server.transfers

import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.protos.deposits.GetEligibleInstrumentsRequest
import com.squareup.protos.deposits.GetEligibleInstrumentsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Moves money in and out of the seller's balance. Each call posts its request proto and answers
 * with the matching response proto.
 */
interface TransfersService {
  /** Starts a transfer (a payout, or money added from a debit card). */
  @POST("/1.0/deposits/create-transfer")
  fun createTransfer(
    @Body request: CreateTransferRequest
  ): AcceptedResponse<CreateTransferResponse>

  /** The instruments the unit may use for each asked activity type. */
  @POST("/1.0/deposits/get-eligible-instruments")
  fun getEligibleInstruments(
    @Body request: GetEligibleInstrumentsRequest
  ): AcceptedResponse<GetEligibleInstrumentsResponse>
}
