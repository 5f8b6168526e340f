/*
 * Action for the scheduled date picker. It returns to EditingEstimate and emits EstimateUpdated
 * with the picked send date applied by updateScheduledOn.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.workflow1.WorkflowAction

internal class ScheduledOnUpdated(
  private val output: ChooseDateOutput
) : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) = with(updater) {
    state = State.EditingEstimate(previewUrl = state.previewUrl)
    // The output must be a SelectedDate, since any other type throws on the cast. Render avoids
    // this by routing every other output to NoDateSelectedReset.
    setOutput(
        Screen3Output.EstimateUpdated(
            props.estimate.updateScheduledOn((output as ChooseDateOutput.SelectedDate).selectedDate)
        )
    )
  }
}
