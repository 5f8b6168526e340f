package com.squareup.instantdeposit

import com.squareup.protos.client.deposits.GetBalanceSummaryRequest
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The seller's balance and whether it can be deposited at once. */
interface InstantDepositsService {
  @POST("/1.0/deposits/get-balance-summary")
  fun getBalanceSummary(
    @Body request: GetBalanceSummaryRequest
  ): AcceptedResponse<GetBalanceSummaryResponse>
}
