/*
 * Builds RealOrderMarkShippedWorkflow for Dagger from seven providers: three child workflows (item
 * selection, edit tracking, fulfillment selection), analytics, the order repository, the line item
 * quantity factory and feature flags. get() reads each provider when it is called and passes the
 * values to newInstance, so every call constructs a new workflow. create wraps the providers into
 * a factory, while newInstance builds from values that are already resolved.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds Providers rather than instances so dependencies are resolved only when get() runs, not
 * when the factory is built.
 */
internal class RealOrderMarkShippedWorkflow_Factory(
  private val orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
  private val orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
  private val orderFulfillmentSelectionWorkflow: Provider<OrderFulfillmentSelectionWorkflow>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderRepository: Provider<OrderRepository>,
  private val lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
  private val features: Provider<Features>
) : Factory<RealOrderMarkShippedWorkflow> {
  /**
   * Arguments follow the newInstance parameter order; every type is distinct, so a misplaced
   * argument fails to compile.
   */
  override fun `get`(): RealOrderMarkShippedWorkflow = newInstance(
      orderItemSelectionWorkflow.get(),
      orderEditTrackingWorkflow.get(),
      orderFulfillmentSelectionWorkflow.get(),
      orderHubAnalytics.get(),
      orderRepository.get(),
      lineItemQuantityFactory.get(),
      features.get()
  )

  public companion object {
    // @JvmStatic lets Java callers use create and newInstance as static methods on the factory
    // class without going through Companion.
    @JvmStatic
    public fun create(
      orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
      orderEditTrackingWorkflow: Provider<OrderEditTrackingWorkflow>,
      orderFulfillmentSelectionWorkflow: Provider<OrderFulfillmentSelectionWorkflow>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderRepository: Provider<OrderRepository>,
      lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
      features: Provider<Features>
    ): RealOrderMarkShippedWorkflow_Factory = RealOrderMarkShippedWorkflow_Factory(
        orderItemSelectionWorkflow, orderEditTrackingWorkflow, orderFulfillmentSelectionWorkflow,
        orderHubAnalytics, orderRepository, lineItemQuantityFactory, features)

    // Bypasses the providers and calls the constructor directly; get() delegates here after
    // resolving each provider.
    @JvmStatic
    public fun newInstance(
      orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
      orderEditTrackingWorkflow: OrderEditTrackingWorkflow,
      orderFulfillmentSelectionWorkflow: OrderFulfillmentSelectionWorkflow,
      orderHubAnalytics: OrderHubAnalytics,
      orderRepository: OrderRepository,
      lineItemQuantityFactory: LineItemQuantityFactory,
      features: Features
    ): RealOrderMarkShippedWorkflow = RealOrderMarkShippedWorkflow(orderItemSelectionWorkflow,
        orderEditTrackingWorkflow, orderFulfillmentSelectionWorkflow, orderHubAnalytics,
        orderRepository, lineItemQuantityFactory, features)
  }
}
