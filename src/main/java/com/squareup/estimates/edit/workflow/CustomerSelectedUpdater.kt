/*
 * Forwards a customer-search result to the parent as CustomerSelected and returns the screen to
 * Editing. The current estimate and dismissed messages are carried over into the new state.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.CustomerSelected
import com.squareup.workflow1.WorkflowAction

/**
 * The output is wrapped without being inspected, so every ChooseCustomerOutput value results in
 * the same move back to Editing.
 */
private class CustomerSelectedUpdater(
  private val output: ChooseCustomerOutput
) :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen1Output>.Updater) {
    updater.setOutput(CustomerSelected(output))
    // Whatever state subtype the action runs in, it collapses to Editing; only estimate and
    // dismissedMessages survive, because both are read from the base State type.
    updater.state = Editing(
      estimate = updater.state.estimate,
      dismissedMessages = updater.state.dismissedMessages
    )
  }
}
