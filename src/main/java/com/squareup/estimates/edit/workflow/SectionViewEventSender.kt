/*
 * Forwards section view events from the UI into the workflow: each event is wrapped in a
 * SectionViewEventUpdate, turned into an action on the given workflow, and sent through the sink.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class SectionViewEventSender(
  private val sink: Sink<WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>>,
  private val workflow: EditEstimateScreen3Workflow
) : (InvoiceSectionViewEvent) -> Unit {
  override fun invoke(event: InvoiceSectionViewEvent) {
    sink.send(workflow.action(update = SectionViewEventUpdate(event)))
  }
}
