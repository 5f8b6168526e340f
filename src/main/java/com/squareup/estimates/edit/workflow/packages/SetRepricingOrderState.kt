/*
 * Moves the workflow into the RepricingOrder state and carries over the current package. It works
 * from any state because it only reads the package that every State exposes.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

private object SetRepricingOrderState : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    updater.state = State.RepricingOrder(updater.state.estimatePackage)
  }
}
