package com.squareup.server.bills

import com.squareup.protos.client.bills.GetBillByTenderServerIdRequest
import com.squareup.protos.client.bills.GetBillByTenderServerIdResponse
import com.squareup.protos.client.bills.GetBillFamiliesRequest
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.client.bills.GetResidualBillRequest
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The bills endpoints that read past bills: one bill by the server id of a tender, a page of bill
 * families, and what is left of a bill after its refunds. A response counts as a success only
 * when its status says so.
 */
interface BillListService {
  @POST("/1.0/bills/get-bill-by-tender-server-id")
  fun getBill(@Body request: GetBillByTenderServerIdRequest): StatusResponse<GetBillByTenderServerIdResponse>

  @POST("/1.0/bills/get-bill-families")
  fun getBillFamilies(@Body request: GetBillFamiliesRequest): StatusResponse<GetBillFamiliesResponse>

  @POST("/1.0/bills/get-residual-bill")
  fun getResidualBill(@Body request: GetResidualBillRequest): StatusResponse<GetResidualBillResponse>
}
