/*
 * Applies an attachment result to the current package and then returns to editing with the updated
 * package.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.workflow1.WorkflowAction

private class UpdateEstimateFromAttachmentAgain(
  private val workflow: EditPackageWorkflow,
  private val attachmentResult: InvoiceAttachmentResult
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The update extension is a member of EditPackageWorkflow. It is reachable only inside
    // with(workflow), and whatever package it returns becomes the Editing state's package.
    updater.state = State.Editing(
        with(workflow) { updater.state.estimatePackage.update(attachmentResult) }
    )
  }
}
