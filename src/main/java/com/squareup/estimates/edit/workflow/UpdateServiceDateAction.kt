/*
 * Writes a date picked in the date chooser into the estimate's service date, returns to Editing
 * and reports the changed estimate as EstimateUpdated.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.workflow1.WorkflowAction

internal class UpdateServiceDateAction(private val output: ChooseDateOutput) :
  (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    // The Converter turns the chooser's output into the selected date; updateServiceDate is called
    // directly on the estimate, with no workflow scope needed.
    val updatedEstimate = workflowAction.state.estimate.updateServiceDate(
        ChooseDateOutput.Converter.selectedDateFromOutput(output)
    )
    workflowAction.state = Editing(updatedEstimate, workflowAction.state.dismissedMessages)
    workflowAction.setOutput(EstimateUpdated(updatedEstimate))
  }
}
