package com.squareup.server.payment

import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.IssueRefundsResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Refunds (and exchanges) against a bill. A response counts as a success only when its status
 * says so.
 */
interface BillRefundService {
  @POST("/1.0/bills/issue-refunds")
  fun issueRefunds(@Body request: IssueRefundsRequest): StatusResponse<IssueRefundsResponse>
}
