/*
 * Callback for the screen's back action: each call builds an action on the given workflow from
 * GoBackToLastScreenUpdate and sends it into the sink.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class GoBackToLastScreenSender(
  private val sink: Sink<WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>>,
  private val workflow: EditEstimateScreen3Workflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = GoBackToLastScreenUpdate))
  }
}
