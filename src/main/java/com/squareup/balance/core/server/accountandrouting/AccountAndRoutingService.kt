package com.squareup.balance.core.server.accountandrouting

import com.squareup.protos.bankc.ExternalListBalanceInstrumentsRequest
import com.squareup.protos.bankc.ExternalListBalanceInstrumentsResponse
import com.squareup.protos.deposits.GetEligibilityDetailsRequest
import com.squareup.protos.deposits.GetEligibilityDetailsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The direct deposit account (account and routing numbers) of the seller's balance, and its
 * limits.
 */
interface AccountAndRoutingService {
  /** The unit's balance instruments of the asked kind. */
  @POST("/1.0/bankc/external-list-balance-instruments")
  fun externalListBalanceInstruments(
    @Body request: ExternalListBalanceInstrumentsRequest
  ): AcceptedResponse<ExternalListBalanceInstrumentsResponse>

  /** What the unit may do with its balance, with each activity type's limits. */
  @POST("/1.0/deposits/get-eligibility-details")
  fun getEligibilityDetails(
    @Body request: GetEligibilityDetailsRequest
  ): AcceptedResponse<GetEligibilityDetailsResponse>
}
