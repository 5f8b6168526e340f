/*
 * Declares four Retrofit POST endpoints for settlements. Each sends its request message as the
 * body and returns an AcceptedResponse of the matching response type, and each request type goes
 * with exactly one path.
 */
package com.squareup.server.reporting

import com.squareup.protos.client.settlements.PendingSettlementsRequest
import com.squareup.protos.client.settlements.PendingSettlementsResponse
import com.squareup.protos.client.settlements.SettledBillEntriesRequest
import com.squareup.protos.client.settlements.SettledBillEntriesResponse
import com.squareup.protos.client.settlements.SettlementReportLiteRequest
import com.squareup.protos.client.settlements.SettlementReportLiteResponse
import com.squareup.protos.client.settlements.SettlementReportRequest
import com.squareup.protos.client.settlements.SettlementReportResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The seller's deposits: those still to come, the history by pages, one in full, its payments. */
interface TransferReportsService {
  @POST("/1.0/settlements/pending")
  fun getPendingSettlements(
    @Body request: PendingSettlementsRequest
  ): AcceptedResponse<PendingSettlementsResponse>

  @POST("/1.0/settlements/report-lite")
  fun getSettlementReportLite(
    @Body request: SettlementReportLiteRequest
  ): AcceptedResponse<SettlementReportLiteResponse>

  @POST("/1.0/settlements/report")
  fun getSettlementReport(
    @Body request: SettlementReportRequest
  ): AcceptedResponse<SettlementReportResponse>

  @POST("/1.0/settlements/settled-bill-entries")
  fun getSettledBillEntries(
    @Body request: SettledBillEntriesRequest
  ): AcceptedResponse<SettledBillEntriesResponse>
}
