/*
 * Reports a version mismatch to the parent by emitting MarkCanceledVersionMismatch, leaving state
 * unchanged.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.workflow1.WorkflowAction

object VersionMismatchAction :
  WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>() {
  override fun Updater.apply() {
    setOutput(OrderMarkCanceledResult.MarkCanceledVersionMismatch)
  }
}
