/*
 * Emits GoBackFromMarkCanceled to the parent when the user backs out of item selection, leaving
 * state unchanged.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

object GoBackFromItemSelectionAction
  : WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    setOutput(OrderMarkCanceledResult.GoBackFromMarkCanceled)
  }
}
