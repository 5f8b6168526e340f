/*
 * Routes a file validation result into the next state.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.workflow1.WorkflowAction

private class HandleFileValidationResult(
  private val result: FileValidationResult
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // On Success the workflow moves on to adding the attachment. On Failure it shows a validation
    // error that keeps the failure result, so the screen can describe it. Both keep the current
    // package.
    when (result) {
      is FileValidationResult.Success -> updater.state = State.AddAttachment(updater.state.estimatePackage)
      is FileValidationResult.Failure -> updater.state = State.ShowingAttachmentValidationError(updater.state.estimatePackage, result)
    }
  }
}
