/*
 * Moves from StartEditingSurchargeDetails to EditingSurchargeDetails. It keeps the estimate and
 * dismissed messages, carries the surcharge line item over and attaches the given order.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.EditingSurchargeDetails
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.StartEditingSurchargeDetails
import com.squareup.payment.Order
import com.squareup.workflow1.WorkflowAction

internal class EditSurchargeDetailsAction(
  private val order: Order
) : (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    // Only valid when the current state is StartEditingSurchargeDetails; any other state makes the
    // cast throw ClassCastException.
    workflowAction.state = EditingSurchargeDetails(
        workflowAction.state.estimate,
        workflowAction.state.dismissedMessages,
        (workflowAction.state as StartEditingSurchargeDetails).surchargeLineItem
    ).apply {
      // order is not a constructor argument, so it is assigned on the new state before that state
      // becomes current.
      this.order = this@EditSurchargeDetailsAction.order
    }
  }
}
