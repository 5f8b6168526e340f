/*
 * Applies a cart to the package held by the current state and switches to Editing with the
 * returned package.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

internal class EditPackageCartUpdate(
  private val workflow: EditPackageWorkflow,
  private val cart: Cart
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // update is an extension defined in the workflow
    val estimatePackage = with(workflow) { updater.state.estimatePackage.update(cart) }
    // Whatever state was current, the result always lands in Editing, so a cart change also leaves
    // any open substate.
    updater.state = State.Editing(estimatePackage)
  }
}
