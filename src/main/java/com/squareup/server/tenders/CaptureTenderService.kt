package com.squareup.server.tenders

import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CaptureTendersResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Adds tenders to a bill and captures them in one call. A response counts as a success only when
 * its status says so.
 */
interface CaptureTenderService {
  @POST("/1.0/bills/capture-tenders")
  fun captureTenders(@Body request: CaptureTendersRequest): StatusResponse<CaptureTendersResponse>
}
