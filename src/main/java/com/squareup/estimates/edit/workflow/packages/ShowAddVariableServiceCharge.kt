/*
 * Opens the add-variable-service-charge screen for the given service charge id and keeps the
 * current package.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

private class ShowAddVariableServiceCharge(
  private val serviceChargeId: String
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The id is passed through unchanged, so an empty or unknown id reaches the new state as-is.
    updater.state = State.ShowingAddVariableServiceCharge(updater.state.estimatePackage, serviceChargeId)
  }
}
