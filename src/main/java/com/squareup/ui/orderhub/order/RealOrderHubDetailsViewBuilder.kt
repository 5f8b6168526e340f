/*
 * Collects the view bindings for the order hub's order-detail flow into one compound builder,
 * keyed by screen. Shipping-label and packing-slip views come from their own injected builders.
 * The rest are registered in a single BasePosViewBuilder: rendering functions fed by injected
 * rendering inputs, Binding wrappers around injected runner factories, layout bindings that pair a
 * screen key with a layout resource and a placement hint, and dialog bindings. Constructor
 * parameters are not kept as properties; the coordinator factories used later are captured by the
 * factory lambdas instead.
 */
package com.squareup.ui.orderhub.order

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.container.spot.Spots
import com.squareup.orderhub.applet.R
import com.squareup.packing.slips.PackingSlipsViewBuilder
import com.squareup.shipping.labels.ShippingLabelsViewBuilder
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableDialogFactory
import com.squareup.ui.orderhub.alerts.OrderHubPrinterNotAvailableScreen
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogFactory
import com.squareup.ui.orderhub.alerts.OrderHubAdjustFulfillmentTimeErrorDialogFactory
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsLayoutRunner
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeLayoutRunner
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeCoordinator
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeScreen
import com.squareup.ui.orderhub.order.cancellation.orderManagerCancelReasonRendering
import com.squareup.ui.orderhub.order.cancellation.orderManagerCancelationProcessingRendering
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingCoordinator
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationReasonCoordinator
import com.squareup.ui.orderhub.order.detail.OrderHubDetailMosaicRenderingInput
import com.squareup.ui.orderhub.order.detail.OrderHubSelectingPrinterInput
import com.squareup.ui.orderhub.order.detail.orderManagerScreenRenderer
import com.squareup.ui.orderhub.order.detail.orderManagerSelectingPrinterScreenRenderer
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionLayoutRunner
import com.squareup.ui.orderhub.order.fulfillmentaction.orderManagerFulfillmentActionRendering
import com.squareup.ui.orderhub.order.fulfillmentaction.orderManagerShipItemsActionRendering
import com.squareup.ui.orderhub.order.itemselection.OrderHubItemsSelectionCoordinator
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionMosaicRenderingInput
import com.squareup.ui.orderhub.order.itemselection.orderItemSelectionMosaicScreenRenderer
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionScreen
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersRunner
import com.squareup.ui.orderhub.order.shipment.OrderHubShippingCoordinator
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedScreen
import com.squareup.ui.orderhub.order.shipment.tracking.OrderHubTrackingRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindLayout
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * Each factory lambda receives the screens for its key and passes them on after
 * screens.map<Screen<*, *>> { it }, an identity map that only widens the element type to Screen<*,
 * *> for the coordinators; no values change. Placement differs by hint: cancellation processing is
 * shown at Spots.RIGHT, while cancellation reason, item selection, mark shipped and adjust pickup
 * time open at Spots.HERE. The two dialog bindings take only a key and a factory, with no layout
 * or hint. The class is also declared as OrderHubDetailsViewBuilder, so it can be supplied
 * wherever that type is required.
 */
class RealOrderHubDetailsViewBuilder @Inject constructor(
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
) : CompoundPosViewBuilder(
  buyShippingLabelViewFactory,
  packingSlipsViewFactory,
  BasePosViewBuilder(
    orderManagerScreenRenderer(orderDetailInput),
    orderManagerSelectingPrinterScreenRenderer(orderHubSelectingPrinterInput),
    orderItemSelectionMosaicScreenRenderer(orderSelectItemsInput),
    orderManagerFulfillmentActionRendering(),
    orderManagerShipItemsActionRendering(),
    orderManagerCancelReasonRendering(),
    orderManagerCancelationProcessingRendering(),

    OrderAdjustFulfillmentTimeLayoutRunner.Binding(adjustFulfillmentTimeFactory),
    OrderFulfillmentSelectionLayoutRunner.Binding(fulfillmentSelectionViewFactory),
    OrderHubOrderDetailsRunner.Binding(orderDetailsFactory),
    OrderHubOrderActionsLayoutRunner.Binding(orderHubActionsFactory),
    OrderHubRelatedOrdersRunner.Binding(orderHubRelatedOrdersFactory),
    OrderHubTrackingRunner.Binding(orderHubTrackingRunnerFactory),
    OrderHubPrinterNotAvailableScreen.Binding(orderHubPrinterNotAvailableFactory),

    bindLayout(
      key = OrderHubCancellationProcessingScreen.KEY,
      layoutId = R.layout.orderhub_order_cancelation_processing_view,
      hint = ScreenHint(spot = Spots.RIGHT),
      factory = { screens -> OrderHubCancellationProcessingCoordinator(screens.map<Screen<*, *>> { it }) }
    ),
    bindLayout(
      key = OrderCancellationReasonScreen.KEY,
      layoutId = R.layout.orderhub_order_cancelation_reason_view,
      hint = ScreenHint(spot = Spots.HERE),
      factory = { screens -> cancellationReasonFactory.create(screens.map<Screen<*, *>> { it }) }
    ),
    bindLayout(
      key = OrderItemSelectionScreen.KEY,
      layoutId = R.layout.orderhub_item_selection_view,
      hint = ScreenHint(spot = Spots.HERE),
      factory = { screens -> itemSelectionFactory.create(screens.map<Screen<*, *>> { it }) }
    ),
    bindLayout(
      key = OrderMarkShippedScreen.KEY,
      layoutId = R.layout.orderhub_mark_shipped_view,
      hint = ScreenHint(spot = Spots.HERE),
      factory = { screens -> OrderHubShippingCoordinator(screens.map<Screen<*, *>> { it }) }
    ),
    bindLayout(
      key = OrderHubAdjustPickupTimeScreen.KEY,
      layoutId = R.layout.orderhub_order_adjust_pickup_time,
      hint = ScreenHint(spot = Spots.HERE),
      factory = { screens -> adjustPickupTimeFactory.create(screens.map<Screen<*, *>> { it }) }
    ),
    bindDialog(
      OrderHubOrderUpdateFailedDialogScreen.KEY,
      { screens -> OrderHubOrderUpdateFailedDialogFactory(screens.map<Screen<*, *>> { it }) }
    ),
    bindDialog(OrderHubAdjustFulfillmentTimeErrorScreen.KEY, { screens ->
      OrderHubAdjustFulfillmentTimeErrorDialogFactory(screens.map<Screen<*, *>> { it })
    })
  )
),
  OrderHubDetailsViewBuilder
