/*
 * Forwards a customer-editing result to the parent as CustomerCreatedFromDraft and returns the
 * screen to Editing. The current estimate and dismissed messages are carried over into the new
 * state.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.CustomerCreatedFromDraft
import com.squareup.ui.crm.edit.EditCustomerOutput
import com.squareup.workflow1.WorkflowAction

/**
 * The output is wrapped as it arrives and is not inspected, so every EditCustomerOutput variant
 * leads to the same state change.
 */
private class CustomerCreatedFromDraftUpdater(
  private val output: EditCustomerOutput
) :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen1Output>.Updater) {
    updater.setOutput(CustomerCreatedFromDraft(output))

    // estimate and dismissedMessages are read from the base State type, so this works from any
    // state subtype, and any data specific to that subtype is dropped.
    updater.state = Editing(
      estimate = updater.state.estimate,
      dismissedMessages = updater.state.dismissedMessages
    )
  }
}
