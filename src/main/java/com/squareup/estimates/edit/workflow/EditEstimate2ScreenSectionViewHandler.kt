/*
 * Adapts a one-argument callback that receives section view events. Each event becomes one action
 * sent to the sink.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

// Forwards section view events of the second edit screen to the workflow as actions.
internal class EditEstimate2ScreenSectionViewHandler(
  private val sink: Sink<WorkflowAction<Props, State, Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow
) : (InvoiceSectionViewEvent) -> Unit {
  /**
   * The event is passed on unchanged, and SectionViewEventAction, an inner class of the workflow,
   * decides how it changes state or output. One action is sent for each event.
   */
  override fun invoke(it: InvoiceSectionViewEvent) {
    sink.send(workflow.SectionViewEventAction(it))
  }
}
