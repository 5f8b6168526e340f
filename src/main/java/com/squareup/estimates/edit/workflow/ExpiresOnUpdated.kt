/*
 * Action for the expiry date picker. It returns to EditingEstimate with the same preview URL and
 * emits EstimateUpdated with expires_on set to the picked date, or to null when no date was
 * chosen.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.workflow1.WorkflowAction

internal class ExpiresOnUpdated(
  private val output: ChooseDateOutput
) : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) = with(updater) {
    state = State.EditingEstimate(previewUrl = state.previewUrl)
    setOutput(
        Screen3Output.EstimateUpdated(
            props.estimate.updateExpiresOn(this@ExpiresOnUpdated.output.getSelectedDate())
        )
    )
  }
}
