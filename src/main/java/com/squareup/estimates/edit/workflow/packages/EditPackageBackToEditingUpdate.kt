/*
 * Returns the workflow to Editing from whichever state it runs in, carrying over that state's
 * package so edits made so far are kept.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

internal object EditPackageBackToEditingUpdate :
  (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The package comes from the current state, not from props.
    updater.state = State.Editing(updater.state.estimatePackage)
  }
}
