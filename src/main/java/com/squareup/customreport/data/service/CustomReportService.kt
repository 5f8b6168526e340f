package com.squareup.customreport.data.service

import com.squareup.protos.beemo.api.v3.reporting.CustomReportRequest
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The merchant's sales over a time range, grouped as the request asks. */
interface CustomReportService {
  @POST("/1.0/reports/custom")
  fun customReport(@Body request: CustomReportRequest): AcceptedResponse<CustomReportResponse>
}
