/*
 * Supplies OrderHubRefundFlowState through a stateless singleton factory, and each get or
 * newInstance call builds a new instance.
 */
package com.squareup.ui.orderhub.order.cancellation

import dagger.internal.Factory

object OrderHubRefundFlowState_Factory : Factory<OrderHubRefundFlowState> {
  override fun get(): OrderHubRefundFlowState = newInstance()

  @JvmStatic fun create(): OrderHubRefundFlowState_Factory = OrderHubRefundFlowState_Factory

  @JvmStatic fun newInstance(): OrderHubRefundFlowState = OrderHubRefundFlowState()
}
