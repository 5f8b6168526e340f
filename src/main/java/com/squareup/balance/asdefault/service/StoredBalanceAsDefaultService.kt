/*
 * Two Retrofit POST calls, each sending its request proto as the body and answering with the
 * matching response proto wrapped in an AcceptedResponse.
 */
package com.squareup.balance.asdefault.service

import com.squareup.protos.bizbank.service.GetBalanceAsDefaultAssignmentRequest
import com.squareup.protos.bizbank.service.GetBalanceAsDefaultAssignmentResponse
import com.squareup.protos.bizbank.service.RecordBalanceAsDefaultAssignmentRequest
import com.squareup.protos.bizbank.service.RecordBalanceAsDefaultAssignmentResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The stored-balance-as-default experiment on the server: reading and recording a side. */
interface StoredBalanceAsDefaultService {
  /**
   * Reads the side the server holds for the seller, for an assignment provider to report.
   */
  @POST("/1.0/bizbank/get-balance-as-default-assignment")
  fun getBalanceAsDefaultAssignment(
    @Body request: GetBalanceAsDefaultAssignmentRequest
  ): AcceptedResponse<GetBalanceAsDefaultAssignmentResponse>

  /**
   * Records the side given in the request, answered the same way as the read above.
   */
  @POST("/1.0/bizbank/record-balance-as-default-assignment")
  fun recordBalanceAsDefaultAssignment(
    @Body request: RecordBalanceAsDefaultAssignmentRequest
  ): AcceptedResponse<RecordBalanceAsDefaultAssignmentResponse>
}
