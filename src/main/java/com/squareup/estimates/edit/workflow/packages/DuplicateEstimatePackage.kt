/*
 * Reports a duplication to the parent, passing along the current package, and then returns the
 * workflow to plain editing.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

private object DuplicateEstimatePackage : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The package is read before the state is replaced. Both reads therefore see the same package.
    updater.setOutput(EditPackageOutput.Duplicated(updater.state.estimatePackage))

    updater.state = State.Editing(updater.state.estimatePackage)
  }
}
