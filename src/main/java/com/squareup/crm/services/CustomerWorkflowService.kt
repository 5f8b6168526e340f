package com.squareup.crm.services

import com.squareup.protos.client.customerworkflow.ScanCustomerWorkflowTokenRequest
import com.squareup.protos.client.customerworkflow.ScanCustomerWorkflowTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Looks up scanned customer-workflow codes. Made by the service module of the app scope. */
interface CustomerWorkflowService {
  @POST("/1.0/customer-workflow/scan-token")
  fun getCustomerWorkflow(
    @Body request: ScanCustomerWorkflowTokenRequest
  ): RequestStatusResponse<ScanCustomerWorkflowTokenResponse>
}
