/*
 * Bundles everything the right-hand detail pane shows for one order into one immutable value. The
 * fields hold display data, and the actions and related-orders fields carry renderings from their
 * own screen and workflow. The three functions are what the view calls for back, mark-as and
 * more-actions taps.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsScreen
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowRendering
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * The view layer hint places this screen in the RIGHT named spot, next to whatever fills the other
 * side.
 */
@ViewLayerHint(spot = NamedSpot.RIGHT)
data class OrderManagerDetailsScreen(
  val orderDetailErrors: List<OrderDetailError>,
  val headerInformation: OrderHeaderInformation,
  val availableActions: OrderHubOrderActionsScreen,
  val courierStatusRendering: OrderDetailsCourierStatusRowRendering,
  val fulfillmentItemInformation: List<FulfillmentItemSection>,
  val chargeInformation: ChargeInformation,
  val tenderInformation: List<TenderInformation>,
  val activityLog: List<ActivityLog>,
  val curbsidePickupInformation: List<CurbsidePickupInformation>,
  val relatedOrders: OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering,
  val onBack: () -> Unit,
  val onMarkAs: () -> Unit,
  val onMoreActions: () -> Unit
) : MarketScreen
