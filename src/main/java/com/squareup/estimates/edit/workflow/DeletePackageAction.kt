/*
 * Callable built from the props and state of one render. Invoking it sends the action returned by
 * workflow.deletePackage for the estimate and for the package index held in ConfirmDeletePackage.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.ConfirmDeletePackage
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class DeletePackageAction(
  private val sink: Sink<WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow,
  private val renderProps: EditEstimateScreen2Workflow.Props,
  private val renderState: EditEstimateScreen2Workflow.State
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException unless renderState is ConfirmDeletePackage. So this may
    // only be invoked with state captured while a delete is being confirmed, and it uses those
    // captured values, not the latest state.
    sink.send(
      workflow.deletePackage(
          renderProps.editContext,
          renderProps.estimate,
          renderState.invoiceTemplate,
          (renderState as ConfirmDeletePackage).index
        )
    )
  }
}
