package com.squareup.server.bills

import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The bills endpoints of a payment: tenders are added to a bill, then the bill is completed, or
 * canceled. A response counts as a success only when its status says so.
 *
 * [apiClientId] names the app that started the payment through the point of sale API; null (see
 * [ApiClientId.clientIdOrNull]) when the payment was not started by another app.
 */
interface BillCreationService {
  @POST("/1.0/bills/add-tenders")
  fun addTenders(
    @Body request: AddTendersRequest,
    @Header("X-Api-Client-Id") apiClientId: String?
  ): StatusResponse<AddTendersResponse>

  @POST("/1.0/bills/complete-bill")
  fun completeBill(
    @Body request: CompleteBillRequest,
    @Header("X-Api-Client-Id") apiClientId: String?
  ): StatusResponse<CompleteBillResponse>

  @POST("/1.0/bills/cancel-bill")
  fun cancelBill(@Body request: CancelBillRequest): StatusResponse<CancelBillResponse>
}
