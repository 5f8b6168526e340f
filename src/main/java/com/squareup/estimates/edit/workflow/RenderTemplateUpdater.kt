/*
 * Serves as the update body of an action built with an invoice template. It replaces the state
 * with the editing state derived from the props estimate and that template, and sets no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.workflow1.WorkflowAction

// Starts editing the estimate once the invoice template is known.
internal class RenderTemplateUpdater(
  private val workflow: EditEstimateScreen2Workflow,
  private val template: InvoiceTemplate
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // toEditingState is an extension declared in the workflow, so it needs with(workflow). The
    // template passed in replaces whatever template the current state held.
    updater.state = with(workflow) { updater.props.estimate.toEditingState(template) }
  }
}
