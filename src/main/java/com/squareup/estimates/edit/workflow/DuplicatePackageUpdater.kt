/*
 * Applies a Duplicated result from package editing to the props estimate, at the index of the
 * package being edited. It rebuilds state from the new estimate, emits EstimateUpdated, and logs
 * the duplicate to analytics and the CDP logger.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.DuplicatePackageEvent
import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingPackage
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.invoices.analytics.DuplicatePackage
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint")
internal class DuplicatePackageUpdater(
  private val workflow: EditEstimateScreen2Workflow,
  private val output: EditPackageOutput
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    val state = updater.state
    // Only acts while a package is being edited. Otherwise nothing changes and nothing is emitted
    // or logged.
    if (state !is EditingPackage) return
    // The cast throws unless output is Duplicated. The update and toEditingState calls are reached
    // through with(workflow), so they need the workflow as receiver.
    val estimate =
      with(workflow) { updater.props.estimate.update(output as EditPackageOutput.Duplicated, state.index) }
    // State is derived from the updated estimate, unlike EditPackageSavedUpdater, which always
    // returns to EditingMultiPackageEstimate.
    updater.state = with(workflow) { estimate.toEditingState(state.invoiceTemplate) }
    updater.setOutput(
      EstimateUpdated(estimate)
    )
    workflow.analytics.logEvent(
      DuplicatePackageEvent
    )
    val props = updater.props
    // The ids come from the props estimate as it was before the duplicate was applied.
    val dp =
      DuplicatePackage(
            !props.editContext.isNew,
            props.estimate.id_pair.server_id,
            props.estimate.id_pair.client_id
          )
    workflow.analytics.logEvent(
      dp
    )
    workflow.invoicesCdpLogger.logInvoicesClickEvent(dp)
  }
}
