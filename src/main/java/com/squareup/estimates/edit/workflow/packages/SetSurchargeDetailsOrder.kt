/*
 * Completes the switch from StartEditingSurchargeDetails to EditingSurchargeDetails, keeping the
 * package and surcharge line item and attaching the given order.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.payment.Order
import com.squareup.workflow1.WorkflowAction

private class SetSurchargeDetailsOrder(
  private val order: Order
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    val newState = State.EditingSurchargeDetails(
        updater.state.estimatePackage,
        (updater.state as State.StartEditingSurchargeDetails).surchargeLineItem
    )
    // The order is set on the new state after construction, before that state is published.
    newState.order = order
    updater.state = newState
  }
}
