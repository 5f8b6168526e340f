/*
 * Applies a Saved package edit to the props estimate, at the index of the package being edited. It
 * emits the result as EstimateUpdated and returns to EditingMultiPackageEstimate with the same
 * invoice template.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingMultiPackageEstimate
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingPackage
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint")
internal class EditPackageSavedUpdater(
  private val workflow: EditEstimateScreen2Workflow,
  private val output: EditPackageOutput
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    val state = updater.state
    // Outside EditingPackage there is no index to apply the edit to, so it returns without output
    // or a state change.
    if (state !is EditingPackage) return
    // Throws ClassCastException if output is not Saved.
    val estimate =
      with(workflow) { updater.props.estimate.update(output as EditPackageOutput.Saved, state.index) }
    updater.setOutput(EstimateUpdated(estimate))
    // Unlike the duplicate path, the next state does not depend on the updated estimate.
    updater.state =
      EditingMultiPackageEstimate(
        state.invoiceTemplate
      )
  }
}
