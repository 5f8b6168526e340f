/*
 * Applies a payment schedule result on an action's Updater: the screen returns to single-package
 * editing and the updated estimate is emitted.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:experimental:lambda-param-parentheses")
private class Screen2PaymentScheduleResultUpdater(
  private val result: EditPaymentScheduleResult,
) : (
  WorkflowAction<Props, State, Screen2Output>.Updater
) -> Unit {

  override fun invoke(
    action: WorkflowAction<Props, State, Screen2Output>.Updater
  ) {
    action.state = State.EditingSinglePackageEstimate(
      action.state.invoiceTemplate
    )

    // Canceled yields an estimate equal to the props one, while Saved replaces the first package's
    // payment requests; EstimateUpdated is emitted in both cases.
    val estimate = action.props.estimate
        .update(
            result
        )

    action.setOutput(Screen2Output.EstimateUpdated(estimate))
  }
}
