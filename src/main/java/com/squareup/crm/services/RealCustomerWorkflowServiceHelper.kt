/*
 * Wraps a workflow token in a ScanCustomerWorkflowTokenRequest and returns the service result
 * unchanged, with one instance per logged-in scope.
 */
package com.squareup.crm.services

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.customerworkflow.ScanCustomerWorkflowTokenRequest
import com.squareup.protos.client.customerworkflow.ScanCustomerWorkflowTokenResponse
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealCustomerWorkflowServiceHelper @Inject constructor(
  private val customerWorkflowService: CustomerWorkflowService,
) : CustomerWorkflowServiceHelper {
  override fun getCustomerWorkflow(
    token: String,
  ): RequestStatusResponse<ScanCustomerWorkflowTokenResponse> {
    // Success for this result is decided by RequestStatusResponse, which compares the proto's
    // public RequestStatus field to STATUS_SUCCESS.
    return customerWorkflowService.getCustomerWorkflow(ScanCustomerWorkflowTokenRequest(token))
  }
}
