package com.squareup.viewcustomerwrapperworkflow

import com.squareup.workflow1.Workflow

/**
 * A [Workflow] that wraps viewing a customer.
 */
interface ViewCustomerWrapperWorkflow :
  Workflow<ViewCustomerWrapperWorkflowProps, ViewCustomerWrapperWorkflowOutput, Unit>
