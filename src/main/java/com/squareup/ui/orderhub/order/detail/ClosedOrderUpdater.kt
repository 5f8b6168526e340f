/*
 * Ends this details flow by emitting ClosedOrder as output while leaving state untouched.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

/**
 * Holds no state, so one shared object can be reused for each close.
 */
internal object ClosedOrderUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    updater.setOutput(OrderManagerDetailsOutput.ClosedOrder)
  }
}
