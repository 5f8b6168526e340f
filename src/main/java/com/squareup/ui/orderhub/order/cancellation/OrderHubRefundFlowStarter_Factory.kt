/*
 * Builds OrderHubRefundFlowStarter objects for Dagger by taking a Flow, an
 * EmployeePermissionEnforcer and an OrderHubRefundFlowState from their providers and passing them
 * to the starter's constructor in that order.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.permissions.EmployeePermissionEnforcer
import dagger.internal.Factory
import flow.Flow
import javax.inject.Provider

class OrderHubRefundFlowStarter_Factory(
  private val flow: Provider<Flow>,
  private val employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>,
  private val orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
) : Factory<OrderHubRefundFlowStarter> {
  /**
   * Calls each provider's get on every invocation, so each call builds a new starter from whatever
   * instances the providers return at that moment.
   */
  override fun get(): OrderHubRefundFlowStarter =
    newInstance(flow.get(), employeePermissionEnforcer.get(), orderHubRefundFlowState.get())

  companion object {
    @JvmStatic fun create(
      flow: Provider<Flow>,
      employeePermissionEnforcer: Provider<EmployeePermissionEnforcer>,
      orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
    ): OrderHubRefundFlowStarter_Factory =
      OrderHubRefundFlowStarter_Factory(flow, employeePermissionEnforcer, orderHubRefundFlowState)

    // Builds a starter from dependencies that are already resolved, without going through any
    // provider.
    @JvmStatic fun newInstance(
      flow: Flow,
      employeePermissionEnforcer: EmployeePermissionEnforcer,
      orderHubRefundFlowState: OrderHubRefundFlowState,
    ): OrderHubRefundFlowStarter = OrderHubRefundFlowStarter(
        flow, employeePermissionEnforcer, orderHubRefundFlowState)
  }
}
