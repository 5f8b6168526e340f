/*
 * Builds a RealOrderMarkCanceledWorkflow from ten dependencies through Dagger's Factory interface.
 * create wraps the ten Provider handles in a factory. Each get() call resolves every Provider and
 * passes the results to newInstance, which calls the workflow constructor with them in the same
 * positional order. The factory holds only the Provider references, so get() can be called
 * repeatedly. Whether each dependency is shared or fresh depends on how its Provider is bound.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.inventory.OrderHubInventoryService
import com.squareup.ui.orderhub.order.billhistory.OrderHubBillLoader
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonWorkflow
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.util.Unique
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are held unresolved, so no dependency is built until get() runs, and resolution can be
 * repeated on each call.
 */
class RealOrderMarkCanceledWorkflow_Factory(
  private val orderCancellationReasonWorkflow: Provider<OrderCancellationReasonWorkflow>,
  private val orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
  private val orderFulfillmentSelectionWorkflow: Provider<OrderFulfillmentSelectionWorkflow>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderRepository: Provider<OrderRepository>,
  private val orderHubInventoryService: Provider<OrderHubInventoryService>,
  private val orderHubBillLoader: Provider<OrderHubBillLoader>,
  private val unique: Provider<Unique>,
  private val lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
  private val features: Provider<Features>
) : Factory<RealOrderMarkCanceledWorkflow> {
  /**
   * Calls get() on each of the ten providers in constructor order, then delegates to newInstance,
   * so both paths build the workflow identically.
   */
  override fun `get`(): RealOrderMarkCanceledWorkflow = newInstance(
      orderCancellationReasonWorkflow.get(),
      orderItemSelectionWorkflow.get(),
      orderFulfillmentSelectionWorkflow.get(),
      orderHubAnalytics.get(),
      orderRepository.get(),
      orderHubInventoryService.get(),
      orderHubBillLoader.get(),
      unique.get(),
      lineItemQuantityFactory.get(),
      features.get()
  )

  companion object {
    // @JvmStatic exposes create as a static method for Java callers, who can then skip the
    // Companion reference.
    @JvmStatic
    fun create(
      orderCancellationReasonWorkflow: Provider<OrderCancellationReasonWorkflow>,
      orderItemSelectionWorkflow: Provider<OrderItemSelectionWorkflow>,
      orderFulfillmentSelectionWorkflow: Provider<OrderFulfillmentSelectionWorkflow>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderRepository: Provider<OrderRepository>,
      orderHubInventoryService: Provider<OrderHubInventoryService>,
      orderHubBillLoader: Provider<OrderHubBillLoader>,
      unique: Provider<Unique>,
      lineItemQuantityFactory: Provider<LineItemQuantityFactory>,
      features: Provider<Features>
    ): RealOrderMarkCanceledWorkflow_Factory = RealOrderMarkCanceledWorkflow_Factory(
        orderCancellationReasonWorkflow,
        orderItemSelectionWorkflow,
        orderFulfillmentSelectionWorkflow,
        orderHubAnalytics,
        orderRepository,
        orderHubInventoryService,
        orderHubBillLoader,
        unique,
        lineItemQuantityFactory,
        features
    )

    // Builds the workflow directly from already resolved dependencies; @JvmName keeps the
    // Java-visible method name fixed as newInstance.
    @JvmStatic
    @JvmName("newInstance")
    fun newInstance(
      orderCancellationReasonWorkflow: OrderCancellationReasonWorkflow,
      orderItemSelectionWorkflow: OrderItemSelectionWorkflow,
      orderFulfillmentSelectionWorkflow: OrderFulfillmentSelectionWorkflow,
      orderHubAnalytics: OrderHubAnalytics,
      orderRepository: OrderRepository,
      orderHubInventoryService: OrderHubInventoryService,
      orderHubBillLoader: OrderHubBillLoader,
      unique: Unique,
      lineItemQuantityFactory: LineItemQuantityFactory,
      features: Features
    ): RealOrderMarkCanceledWorkflow = RealOrderMarkCanceledWorkflow(
        orderCancellationReasonWorkflow,
        orderItemSelectionWorkflow,
        orderFulfillmentSelectionWorkflow,
        orderHubAnalytics,
        orderRepository,
        orderHubInventoryService,
        orderHubBillLoader,
        unique,
        lineItemQuantityFactory,
        features
    )
  }
}
