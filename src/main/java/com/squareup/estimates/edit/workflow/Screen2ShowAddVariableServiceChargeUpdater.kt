/*
 * Switches an action's state to variable service charge entry for the given id, keeping the
 * current template.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:experimental:lambda-param-parentheses")
private class Screen2ShowAddVariableServiceChargeUpdater(
  private val serviceChargeId: String,
) : (
  WorkflowAction<Props, State, Screen2Output>.Updater
) -> Unit {

  override fun invoke(
    action: WorkflowAction<Props, State, Screen2Output>.Updater
  ) {
    // Reading invoiceTemplate throws if the state is still LoadingDefaultInvoiceTemplate.
    action.state = State.ShowingAddVariableServiceCharge(
        action.state.invoiceTemplate,
        serviceChargeId
    )
  }
}
