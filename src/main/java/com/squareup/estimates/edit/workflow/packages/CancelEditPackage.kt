/*
 * Ends package editing by emitting a Cancelled output to the parent, while leaving the workflow
 * state untouched.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

internal object CancelEditPackage : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // No state is assigned here, so whatever state was current stays in place.
    updater.setOutput(EditPackageOutput.Cancelled)
  }
}
