package com.squareup.checkdeposit.service

import com.squareup.protos.deposits.CreateCheckDepositRequest
import com.squareup.protos.deposits.CreateCheckDepositResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A service to invoke backend API for Check Deposit Flow.
 */
interface CheckDepositService {
  /**
   * Posts the request as the body and wraps the reply in AcceptedResponse instead of returning it
   * directly.
   */
  @POST("/1.0/check-deposits/create-check-deposit")
  fun createCheckDeposit(
    @Body request: CreateCheckDepositRequest
  ): AcceptedResponse<CreateCheckDepositResponse>
}
