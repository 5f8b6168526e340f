/*
 * Forwards each view event from an invoice section to the workflow by wrapping it in
 * EditPackageWorkflow.EditPackageSectionViewEvent and sending that through the sink.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class EditPackageScreenSectionEventHandler(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>
) : (InvoiceSectionViewEvent) -> Unit {
  override fun invoke(event: InvoiceSectionViewEvent) {
    // This sends a ready-made action class rather than building one with workflow.action.
    sink.send(EditPackageWorkflow.EditPackageSectionViewEvent(event))
  }
}
