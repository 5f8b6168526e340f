package com.squareup.tenders

import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Takes tenders off a bill that is not completed, voiding their authorizations. A response counts
 * as a success only when its status says so.
 */
interface RemoveTenderService {
  @POST("/1.0/bills/remove-tenders")
  fun removeTenders(@Body request: RemoveTendersRequest): StatusResponse<RemoveTendersResponse>
}
