package com.squareup.server.bills

import com.squareup.protos.client.store_and_forward.bills.GetBillsStatusRequest
import com.squareup.protos.client.store_and_forward.bills.GetBillsStatusResponse
import com.squareup.protos.client.store_and_forward.bills.QueueRequest
import com.squareup.protos.client.store_and_forward.bills.QueueResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The endpoints of payments taken offline: a batch of stored bills is sent to be processed, and
 * the forwarded bills are asked after until the server has settled them.
 */
interface StoreAndForwardBillService {
  @POST("/1.0/store-and-forward/bills/enqueue")
  fun enqueue(@Body request: QueueRequest): StatusResponse<QueueResponse>

  @POST("/1.0/store-and-forward/bills/status")
  fun getBillsStatus(@Body request: GetBillsStatusRequest): StatusResponse<GetBillsStatusResponse>
}
