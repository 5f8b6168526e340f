/*
 * Retrofit interface over two path families, cbms for disputes and irf for forms, each a POST
 * whose answer is wrapped as accepted.
 */
package com.squareup.server.disputes

import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.protos.client.cbms.ListDisputesRequest
import com.squareup.protos.client.cbms.ListDisputesResponse
import com.squareup.protos.client.irf.GetFormRequest
import com.squareup.protos.client.irf.GetFormResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The seller's payment disputes: the summary with its lists, more resolved ones, and a dispute's form. */
interface DisputesService {
  /**
   * Takes the same ListDisputesRequest as listResolvedDisputes, so one request type serves both
   * the combined load and the later lists.
   */
  @POST("/1.0/cbms/get-dispute-summary-and-list-disputes")
  fun getDisputeSummaryAndListDisputes(
    @Body request: ListDisputesRequest
  ): AcceptedResponse<GetDisputeSummaryAndListDisputesResponse>

  /**
   * Returns only a list, without the summary.
   */
  @POST("/1.0/cbms/list-resolved-disputes")
  fun listResolvedDisputes(@Body request: ListDisputesRequest): AcceptedResponse<ListDisputesResponse>

  @POST("/1.0/irf/get-form")
  fun getForm(@Body request: GetFormRequest): AcceptedResponse<GetFormResponse>
}
