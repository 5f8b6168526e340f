/*
 * Declares the Retrofit endpoints for balance activity, where each method POSTs its request proto
 * as the body to a fixed server path. The list and details calls each come in two forms, a bizbank
 * endpoint and a balance-reporter endpoint named V2. Both forms are wrapped in
 * BalanceActivityResponse, so the per-type success rule applies to them, while the category update
 * uses the plain StatusResponse wrapper.
 */
package com.squareup.balance.activity.data.service

import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsRequest
import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsResponse
import com.squareup.protos.balancereporter.service.GetBalanceReportRequest
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest
import com.squareup.protos.bizbank.GetUnifiedActivitiesResponse
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsRequest
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsResponse
import com.squareup.protos.client.bizbank.SetTransactionCategoryRequest
import com.squareup.protos.client.bizbank.SetTransactionCategoryResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BalanceActivityService {

  /**
   * Counts as successful only when the nested response field is non-null.
   */
  @POST("/1.0/bizbank/get-unified-activities")
  fun getUnifiedActivities(
    @Body request: GetUnifiedActivitiesRequest
  ): BalanceActivityResponse<GetUnifiedActivitiesResponse>

  /**
   * The V2 list comes from the balance-reporter service, and it succeeds when the report's errors
   * list is empty.
   */
  @POST("/1.0/balance-reporter/get-balance-report")
  fun getUnifiedActivitiesV2(
    @Body request: GetBalanceReportRequest
  ): BalanceActivityResponse<GetBalanceReportResponse>

  /**
   * Counts as successful only when the nested response field is non-null.
   */
  @POST("/1.0/bizbank/get-unified-activity-details")
  fun getUnifiedActivityDetails(
    @Body request: GetUnifiedActivityDetailsRequest
  ):
    BalanceActivityResponse<GetUnifiedActivityDetailsResponse>

  /**
   * The V2 details call succeeds when the item detail is non-null.
   */
  @POST("/1.0/balance-reporter/get-balance-report-item-details")
  fun getUnifiedActivityDetailsV2(
    @Body request: GetBalanceReportItemDetailsRequest
  ): BalanceActivityResponse<GetBalanceReportItemDetailsResponse>

  /**
   * This call uses StatusResponse because BalanceActivityResponse's type check would throw on
   * SetTransactionCategoryResponse.
   */
  @POST("/1.0/bizbank/set-transaction-category")
  fun setTransactionCategory(
    @Body request: SetTransactionCategoryRequest
  ): StatusResponse<SetTransactionCategoryResponse>
}
