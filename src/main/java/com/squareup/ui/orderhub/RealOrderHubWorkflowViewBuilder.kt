/*
 * Assembles the order hub's view builder by combining the injected order-details builder with a
 * base builder that maps screen keys to layouts, a dialog and runners. The overview and detail
 * screens are bound to their layout resources and built through their injected coordinator
 * factories. The fetch-failed screen is bound as a dialog. The tracking, sort-selection,
 * fetching-order and overview/detail runners are added as ready-made bindings.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.container.inversion.OverviewDetailLayoutRunner
import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogFactory
import com.squareup.ui.orderhub.detail.OrderHubDetailCoordinator
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen
import com.squareup.ui.orderhub.order.OrderHubDetailsViewBuilder
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingLayoutRunner
import com.squareup.ui.orderhub.ordersort.OrderSortSelectionLayoutRunner
import com.squareup.ui.orderhub.overview.OrderManagerOverviewCoordinator
import com.squareup.ui.orderhub.overview.OrderManagerOverviewScreen
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder

import javax.inject.Inject

/**
 * The sort-selection binding is the only runner here that takes an injected factory. The overview,
 * detail and dialog lambdas each re-type the screens they receive as Screen<*, *> with an identity
 * map. The values pass through unchanged, but their type now matches what the coordinator
 * factories and the dialog factory accept.
 */
class RealOrderHubWorkflowViewBuilder @Inject constructor(
  overviewFactory: OrderManagerOverviewCoordinator.Factory,
  detailFactory: OrderHubDetailCoordinator.Factory,
  orderDetailsFactory: OrderHubDetailsViewBuilder,
  orderSortSelectionLayoutRunnerFactory: OrderSortSelectionLayoutRunner.Factory
) : CompoundPosViewBuilder(
  orderDetailsFactory,
  BasePosViewBuilder(
    BasePosViewBuilder.bindLayout(OrderManagerOverviewScreen.KEY, R.layout.orderhub_overview_view,
      factory = { screens -> overviewFactory.create(screens.map<Screen<*, *>> { it }) }),
    BasePosViewBuilder.bindLayout(OrderHubDetailScreen.KEY, R.layout.orderhub_detail_view,
      factory = { screens -> detailFactory.create(screens.map<Screen<*, *>> { it }) }),
    BasePosViewBuilder.bindDialog(
      OrderHubFetchOrderFailedDialogScreen.KEY,
      { screens -> OrderHubFetchOrderFailedDialogFactory(screens.map<Screen<*, *>> { it }) }
    ),
    OrderDetailsTrackingLayoutRunner.Binding(),
    OrderSortSelectionLayoutRunner.Binding(orderSortSelectionLayoutRunnerFactory),
    FetchingOrderRenderer,
    OverviewDetailLayoutRunner
  )
), OrderHubWorkflowViewBuilder
