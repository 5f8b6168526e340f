/*
 * Click callback for the overflow control. Each invocation sends one action built on the workflow,
 * and that action runs ShowOverflowUpdater so the workflow emits ShowOverflow.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class EditEstimateScreen1ShowOverflowClickHandler(
  private val sink: Sink<WorkflowAction<Props, State, Screen1Output>>,
  private val workflow: EditEstimateScreen1Workflow
) : () -> Unit {
  override fun invoke() {
    // A fresh action is built per click, while the shared ShowOverflowUpdater object supplies the
    // update logic for each one.
    sink.send(workflow.action(update = ShowOverflowUpdater))
  }
}
