/*
 * Declares two POST calls to banking endpoints, one that lists accounts and one that lists
 * withholding configs. Each call sends its request proto as the body and gets its reply wrapped in
 * AcceptedResponse.
 */
package com.squareup.balance.savings.service

import com.squareup.protos.banking.ListAccountsRequest
import com.squareup.protos.banking.ListAccountsResponse
import com.squareup.protos.banking.ListWithholdingConfigsRequest
import com.squareup.protos.banking.ListWithholdingConfigsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Endpoint to get banking account details.
 */
interface SavingsService {
  @POST("/1.0/banking/list-accounts")
  fun listSavingsAccounts(@Body request: ListAccountsRequest): AcceptedResponse<ListAccountsResponse>

  /**
   * Only this call asks for a JSON reply through an Accept header, and it names a service method
   * path rather than a versioned REST path.
   */
  @Headers("Accept: application/json")
  @POST("/services/squareup.banking.WithholdingConfigService/ListWithholdingConfigs")
  fun listWithholdingConfigs(@Body request: ListWithholdingConfigsRequest): AcceptedResponse<ListWithholdingConfigsResponse>
}
