/*
 * Ends editing by setting the Saved output with the package from the captured render state,
 * leaving the workflow state untouched.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

/** Outputs the package of the rendered state as saved. */
internal class EditPackageScreenSaveUpdate(
  private val renderState: State
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater
  ) {
    // updater.state is never read, so changes applied after the render are not part of the saved
    // package.
    updater.setOutput(EditPackageOutput.Saved(renderState.estimatePackage))
  }
}
