/*
 * Returns the workflow to the Editing state. The current package is kept and any data specific to
 * the previous state is discarded.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

internal object ShowEditingAgain : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    updater.state = State.Editing(updater.state.estimatePackage)
  }
}
