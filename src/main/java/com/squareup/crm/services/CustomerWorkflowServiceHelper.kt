package com.squareup.crm.services

import com.squareup.protos.client.customerworkflow.ScanCustomerWorkflowTokenResponse

/** Looks up what a scanned customer-workflow code asks for. */
interface CustomerWorkflowServiceHelper {
  fun getCustomerWorkflow(token: String): RequestStatusResponse<ScanCustomerWorkflowTokenResponse>
}
