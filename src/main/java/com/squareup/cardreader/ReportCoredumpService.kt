/*
 * Retrofit service that posts a reader's core dump request to the server's report-coredump
 * endpoint and returns the accepted-response wrapper.
 */
package com.squareup.cardreader

import com.squareup.protos.client.tarkin.ReportCoredumpRequest
import com.squareup.protos.client.tarkin.ReportCoredumpResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends a reader's core dump to the server. */
interface ReportCoredumpService {
  @POST("/1.0/tarkin/report-coredump")
  fun send(@Body request: ReportCoredumpRequest): AcceptedResponse<ReportCoredumpResponse>
}
