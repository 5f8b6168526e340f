/*
 * Stateless singleton action that switches to the RepricingOrder state and carries over the
 * estimate and dismissed messages. It sets no output, so the parent is not notified.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.RepricingOrder
import com.squareup.workflow1.WorkflowAction

internal object RepricingOrderAction :
  (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    workflowAction.state = RepricingOrder(
        workflowAction.state.estimate, workflowAction.state.dismissedMessages
    )
  }
}
