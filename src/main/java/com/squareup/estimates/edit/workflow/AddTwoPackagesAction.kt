/*
 * Callable holding the sink and workflow passed at construction. Each call sends exactly one
 * action, which runs AddTwoPackagesUpdater, so the screen workflow applies the change.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Replaces the estimate's packages with two default packages.
 */
internal class AddTwoPackagesAction(
  private val sink: Sink<WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = AddTwoPackagesUpdater(workflow)))
  }
}
