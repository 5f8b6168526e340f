/*
 * Turns the result of the gatekeeper-wrapped autoconvert settings child into a change for the
 * estimate screen. A selection is applied to the props' estimate and sent to the parent as
 * EstimateUpdated, and the state is left untouched. A cancel only resets the state to editing.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.EditingEstimate
import com.squareup.estimates.edit.workflow.autoconvert.AutoconvertSettingsWorkflow
import com.squareup.estimates.edit.workflow.autoconvert.AutoconvertSettingsWorkflow.Output.Selected
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.workflow1.WorkflowAction

internal class AutoconvertResultUpdate(
  private val result: InvoicesPlusGatekeeperWorkflow.Output<AutoconvertSettingsWorkflow.Output>
) : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) {
    // Unwraps the settings output carried inside the gatekeeper's ChildOutput before branching on
    // it.
    when (val output = (result as InvoicesPlusGatekeeperWorkflow.Output.ChildOutput<AutoconvertSettingsWorkflow.Output>).output) {
      is Selected -> updater.setOutput(
        EditEstimateWorkflow.Screen3Output.EstimateUpdated(updater.props.estimate.update(output))
      )
      is AutoconvertSettingsWorkflow.Output.Cancelled -> {
        // Return to editing, keeping the current preview URL.
        val currentState = updater.state
        updater.state = EditingEstimate(currentState.previewUrl)
      }
    }
  }
}
