/*
 * Serves as the update body of an action that switches the state to RepricingOrder, keeping only
 * the invoice template. It sets no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.RepricingOrder
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

/**
 * Its body matches RenderRepricingOrderUpdater's, so the two lead to the same state.
 */
internal object RenderRepricingOrderAfterCartUpdater :
    (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Every field of the current state except the template is dropped.
    updater.state = RepricingOrder(updater.state.invoiceTemplate)
  }
}
