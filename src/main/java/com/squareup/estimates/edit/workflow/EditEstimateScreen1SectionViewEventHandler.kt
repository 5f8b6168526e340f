/*
 * Turns invoice section view events into workflow actions. Each event becomes its own action,
 * created through the workflow instance and sent to the sink as soon as the event arrives.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

/**
 * Sends each [InvoiceSectionViewEvent] to the sink as a section view event action.
 */
private class EditEstimateScreen1SectionViewEventHandler(
  private val sink: Sink<WorkflowAction<Props, State, Screen1Output>>,
  private val workflow: EditEstimateScreen1Workflow,
) : (InvoiceSectionViewEvent) -> Unit {
  /**
   * The event is passed on unchanged; any change to state or output is decided entirely by
   * SectionViewEventAction.
   */
  override fun invoke(it: InvoiceSectionViewEvent) {
    sink.send(workflow.SectionViewEventAction(it))
  }
}
