package com.squareup.server.reporting

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the server to email a sales report for a time range to an address. */
interface ReportEmailService {
  @POST("/1.0/reports/email")
  fun emailReport(@Body body: ReportEmailBody): SimpleStandardResponse<SimpleResponse>
}
