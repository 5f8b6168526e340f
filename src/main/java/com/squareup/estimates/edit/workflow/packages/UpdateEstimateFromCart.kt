/*
 * Merges an edited cart into the current package and returns the workflow to editing.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

private class UpdateEstimateFromCart(
  private val workflow: EditPackageWorkflow,
  private val cart: Cart
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The cart overload of update is a member extension of EditPackageWorkflow. It is only
    // callable with that workflow as receiver.
    val updatedEstimate = with(workflow) { updater.state.estimatePackage.update(cart) }
    // The Editing state holds the package that update returned.
    updater.state = State.Editing(updatedEstimate)
  }
}
