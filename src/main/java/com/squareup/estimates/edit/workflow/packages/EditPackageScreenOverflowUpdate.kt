/*
 * Switches the workflow to ShowingOverflow and emits no output; the package carried is whatever
 * the state holds when the action runs.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

/** Moves to the overflow state, keeping the current package. */
internal object EditPackageScreenOverflowUpdate:
  (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater
  ) {
    // Only the package moves across.
    updater.state = State.ShowingOverflow(updater.state.estimatePackage)
  }
}
