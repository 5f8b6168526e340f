/*
 * Builds OrderHubWorkflowRunner instances for Dagger from one Provider per constructor dependency.
 * Each get() call resolves all four providers at that moment and passes the values to newInstance,
 * which calls the runner's constructor directly, so every call yields a new runner. create only
 * wraps the providers into a factory; no dependency is resolved until get() runs.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ui.main.PosContainer
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryState
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Providers are stored instead of values so that each dependency is fetched only when get() is
 * called.
 */
class OrderHubWorkflowRunner_Factory(
  private val container: Provider<PosContainer>,
  private val orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
  private val orderHubBillHistoryState: Provider<OrderHubBillHistoryState>,
  private val orderHubApplet: Provider<OrderHubApplet>
) : Factory<OrderHubWorkflowRunner> {
  /**
   * The argument order must match the runner's constructor: container, refund flow state, bill
   * history state, then applet.
   */
  override fun get(): OrderHubWorkflowRunner =
    newInstance(
        container.get(),
        orderHubRefundFlowState.get(),
        orderHubBillHistoryState.get(),
        orderHubApplet.get()
    )

  companion object {
    @JvmStatic
    fun create(
      container: Provider<PosContainer>,
      orderHubRefundFlowState: Provider<OrderHubRefundFlowState>,
      orderHubBillHistoryState: Provider<OrderHubBillHistoryState>,
      orderHubApplet: Provider<OrderHubApplet>
    ): OrderHubWorkflowRunner_Factory = OrderHubWorkflowRunner_Factory(
        container, orderHubRefundFlowState, orderHubBillHistoryState, orderHubApplet
    )

    // Lets callers that already hold the resolved dependencies build a runner without going
    // through providers.
    @JvmStatic
    fun newInstance(
      container: PosContainer,
      orderHubRefundFlowState: OrderHubRefundFlowState,
      orderHubBillHistoryState: OrderHubBillHistoryState,
      orderHubApplet: OrderHubApplet
    ): OrderHubWorkflowRunner =
        OrderHubWorkflowRunner(
            container, orderHubRefundFlowState, orderHubBillHistoryState, orderHubApplet
        )
  }
}
