/*
 * Declares authenticated Retrofit POST endpoints for Capital, one to fetch a servicing plan and
 * one to search customers. Both ask the server for protobuf-encoded replies.
 */
package com.squareup.capital.flexloan

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.capital.external.business.service.SearchCustomersRequest
import com.squareup.protos.capital.external.business.service.SearchCustomersResponse
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanRequest
import com.squareup.server.AcceptedResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ContributesService(AppScope::class)
@RetrofitAuthenticated
interface CapitalService {
  /**
   * The result is the StandardResponse wrapper, whose success test requires an empty error list
   * and a plan.
   */
  @POST("/1.0/capital/servicing/plans/retrieve-plan")
  @Headers("Accept: application/x-protobuf")
  fun retrievePlan(@Body request: RetrievePlanRequest): CapitalRetrievePlanResponse

  /**
   * Unlike retrievePlan, this returns a generic AcceptedResponse with no custom success rule.
   */
  @POST("/1.0/capital/search_customers")
  @Headers("Accept: application/x-protobuf")
  fun searchCustomers(@Body request: SearchCustomersRequest): @JvmSuppressWildcards AcceptedResponse<SearchCustomersResponse>
}
