/*
 * Serves as the update body of an action built with the result of choosing a date. It puts the
 * state back to single-package editing and outputs the props estimate with that service date.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingSinglePackageEstimate
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.workflow1.WorkflowAction

// Returns to single-package editing and emits the estimate with the chosen service date.
internal class RenderServiceDateUpdater(
  private val output: ChooseDateOutput
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Only the invoice template is carried over, so any other data held by the previous state is
    // dropped.
    updater.state = EditingSinglePackageEstimate(updater.state.invoiceTemplate)
    // ChooseDateOutput.Converter.selectedDateFromOutput turns the date chooser's output into the
    // date value that updateServiceDate takes. The estimate comes from the props, not from the
    // state.
    val estimate = updater.props.estimate.updateServiceDate(
        ChooseDateOutput.Converter.selectedDateFromOutput(output)
    )
    // The parent receives the new estimate through this output.
    updater.setOutput(EstimateUpdated(estimate))
  }
}
