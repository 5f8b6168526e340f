/*
 * Supplies RealOrderHubDetailsViewBuilder objects through Dagger's Factory interface, built from
 * fifteen javax.inject Providers. These cover the order detail screens: fulfillment and pickup
 * time adjustment, shipping labels, packing slips, cancellation reasons, item and fulfillment
 * selection, order actions, related orders, tracking, the printer-unavailable dialog, and three
 * rendering inputs. The companion's create stores the providers in a new factory. get then
 * resolves each provider once and hands the values to newInstance, which is the only place here
 * that calls the builder's constructor.
 */
package com.squareup.ui.orderhub.order

import com.squareup.packing.slips.PackingSlipsViewBuilder
import com.squareup.shipping.labels.ShippingLabelsViewBuilder
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableDialogFactory
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsLayoutRunner
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeLayoutRunner
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeCoordinator
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationReasonCoordinator
import com.squareup.ui.orderhub.order.detail.OrderHubDetailMosaicRenderingInput
import com.squareup.ui.orderhub.order.detail.OrderHubSelectingPrinterInput
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionLayoutRunner
import com.squareup.ui.orderhub.order.itemselection.OrderHubItemsSelectionCoordinator
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionMosaicRenderingInput
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersRunner
import com.squareup.ui.orderhub.order.shipment.tracking.OrderHubTrackingRunner
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * The fields hold providers rather than resolved values, so nothing is built until get runs.
 * Whether each get sees a shared or a fresh dependency is decided by the provider bound for it,
 * not by this class. The fifteen constructor parameters, the create parameters, the get arguments
 * and the newInstance parameters all follow one fixed order. Adding or removing a dependency means
 * changing all four lists together.
 */
class RealOrderHubDetailsViewBuilder_Factory(
        private val adjustFulfillmentTimeFactory: Provider<OrderAdjustFulfillmentTimeLayoutRunner.Factory>,
        private val adjustPickupTimeFactory: Provider<OrderHubAdjustPickupTimeCoordinator.Factory>,
        private val buyShippingLabelViewFactory: Provider<ShippingLabelsViewBuilder>,
        private val packingSlipsViewFactory: Provider<PackingSlipsViewBuilder>,
        private val cancellationReasonFactory: Provider<OrderHubCancellationReasonCoordinator.Factory>,
        private val itemSelectionFactory: Provider<OrderHubItemsSelectionCoordinator.Factory>,
        private val fulfillmentSelectionViewFactory: Provider<OrderFulfillmentSelectionLayoutRunner.Factory>,
        private val orderDetailsFactory: Provider<OrderHubOrderDetailsRunner.Factory>,
        private val orderHubActionsFactory: Provider<OrderHubOrderActionsLayoutRunner.Factory>,
        private val orderHubRelatedOrdersFactory: Provider<OrderHubRelatedOrdersRunner.Factory>,
        private val orderHubTrackingRunnerFactory: Provider<OrderHubTrackingRunner.Factory>,
        private val orderHubPrinterNotAvailableFactory: Provider<OrderHubPrinterNotAvailableDialogFactory.Factory>,
        private val orderDetailInput: Provider<OrderHubDetailMosaicRenderingInput>,
        private val orderSelectItemsInput: Provider<OrderItemSelectionMosaicRenderingInput>,
        private val orderHubSelectingPrinterInput: Provider<OrderHubSelectingPrinterInput>
) : Factory<RealOrderHubDetailsViewBuilder> {
  // Calls every provider exactly once, top to bottom, and passes the results straight to
  // newInstance. Nothing is cached here, so each call to get constructs a new
  // RealOrderHubDetailsViewBuilder, even when the providers return shared dependencies. All
  // fifteen dependency types are distinct, so an argument placed in the wrong position fails to
  // compile rather than silently wiring the wrong object.
  override fun get(): RealOrderHubDetailsViewBuilder =
      newInstance(
          adjustFulfillmentTimeFactory.get(),
          adjustPickupTimeFactory.get(),
          buyShippingLabelViewFactory.get(),
          packingSlipsViewFactory.get(),
          cancellationReasonFactory.get(),
          itemSelectionFactory.get(),
          fulfillmentSelectionViewFactory.get(),
          orderDetailsFactory.get(),
          orderHubActionsFactory.get(),
          orderHubRelatedOrdersFactory.get(),
          orderHubTrackingRunnerFactory.get(),
          orderHubPrinterNotAvailableFactory.get(),
          orderDetailInput.get(),
          orderSelectItemsInput.get(),
          orderHubSelectingPrinterInput.get()
      )

  // The companion's members are plain functions that need no factory instance. Because of
  // JvmStatic, Java callers reach them as static methods on RealOrderHubDetailsViewBuilder_Factory
  // rather than through a Companion reference.
  companion object {
    // Only captures the fifteen providers in a new factory and calls none of them. A provider that
    // would fail or is unbound therefore surfaces when get is first called, not when the factory
    // is created.
    @JvmStatic
    fun create(
        adjustFulfillmentTimeFactory: Provider<OrderAdjustFulfillmentTimeLayoutRunner.Factory>,
        adjustPickupTimeFactory: Provider<OrderHubAdjustPickupTimeCoordinator.Factory>,
        buyShippingLabelViewFactory: Provider<ShippingLabelsViewBuilder>,
        packingSlipsViewFactory: Provider<PackingSlipsViewBuilder>,
        cancellationReasonFactory: Provider<OrderHubCancellationReasonCoordinator.Factory>,
        itemSelectionFactory: Provider<OrderHubItemsSelectionCoordinator.Factory>,
        fulfillmentSelectionViewFactory: Provider<OrderFulfillmentSelectionLayoutRunner.Factory>,
        orderDetailsFactory: Provider<OrderHubOrderDetailsRunner.Factory>,
        orderHubActionsFactory: Provider<OrderHubOrderActionsLayoutRunner.Factory>,
        orderHubRelatedOrdersFactory: Provider<OrderHubRelatedOrdersRunner.Factory>,
        orderHubTrackingRunnerFactory: Provider<OrderHubTrackingRunner.Factory>,
        orderHubPrinterNotAvailableFactory: Provider<OrderHubPrinterNotAvailableDialogFactory.Factory>,
        orderDetailInput: Provider<OrderHubDetailMosaicRenderingInput>,
        orderSelectItemsInput: Provider<OrderItemSelectionMosaicRenderingInput>,
        orderHubSelectingPrinterInput: Provider<OrderHubSelectingPrinterInput>
    ): RealOrderHubDetailsViewBuilder_Factory = RealOrderHubDetailsViewBuilder_Factory(
        adjustFulfillmentTimeFactory,
        adjustPickupTimeFactory,
        buyShippingLabelViewFactory,
        packingSlipsViewFactory,
        cancellationReasonFactory,
        itemSelectionFactory,
        fulfillmentSelectionViewFactory,
        orderDetailsFactory,
        orderHubActionsFactory,
        orderHubRelatedOrdersFactory,
        orderHubTrackingRunnerFactory,
        orderHubPrinterNotAvailableFactory,
        orderDetailInput,
        orderSelectItemsInput,
        orderHubSelectingPrinterInput
    )

    // Takes dependencies that are already resolved and forwards them unchanged, in the same order,
    // to the RealOrderHubDetailsViewBuilder constructor. This lets a builder be made directly from
    // concrete objects without any providers. Since get relies on this function, a change to the
    // constructor's signature has to be matched here first and then in get.
    @JvmStatic
    fun newInstance(
        adjustFulfillmentTimeFactory: OrderAdjustFulfillmentTimeLayoutRunner.Factory,
        adjustPickupTimeFactory: OrderHubAdjustPickupTimeCoordinator.Factory,
        buyShippingLabelViewFactory: ShippingLabelsViewBuilder,
        packingSlipsViewFactory: PackingSlipsViewBuilder,
        cancellationReasonFactory: OrderHubCancellationReasonCoordinator.Factory,
        itemSelectionFactory: OrderHubItemsSelectionCoordinator.Factory,
        fulfillmentSelectionViewFactory: OrderFulfillmentSelectionLayoutRunner.Factory,
        orderDetailsFactory: OrderHubOrderDetailsRunner.Factory,
        orderHubActionsFactory: OrderHubOrderActionsLayoutRunner.Factory,
        orderHubRelatedOrdersFactory: OrderHubRelatedOrdersRunner.Factory,
        orderHubTrackingRunnerFactory: OrderHubTrackingRunner.Factory,
        orderHubPrinterNotAvailableFactory: OrderHubPrinterNotAvailableDialogFactory.Factory,
        orderDetailInput: OrderHubDetailMosaicRenderingInput,
        orderSelectItemsInput: OrderItemSelectionMosaicRenderingInput,
        orderHubSelectingPrinterInput: OrderHubSelectingPrinterInput
    ): RealOrderHubDetailsViewBuilder = RealOrderHubDetailsViewBuilder(
        adjustFulfillmentTimeFactory,
        adjustPickupTimeFactory,
        buyShippingLabelViewFactory,
        packingSlipsViewFactory,
        cancellationReasonFactory,
        itemSelectionFactory,
        fulfillmentSelectionViewFactory,
        orderDetailsFactory,
        orderHubActionsFactory,
        orderHubRelatedOrdersFactory,
        orderHubTrackingRunnerFactory,
        orderHubPrinterNotAvailableFactory,
        orderDetailInput,
        orderSelectItemsInput,
        orderHubSelectingPrinterInput
    )
  }
}
