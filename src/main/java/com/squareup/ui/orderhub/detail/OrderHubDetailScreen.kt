/*
 * Rendering for OrderHub's detail panel: it carries the current OrderHubState along with the
 * upsell and search renderings. User actions are reported back through onEvent as Event values.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.OrderHubState
import com.squareup.ui.orderhub.OrderHubWorkflowProps
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.search.OrderSearchWorkflow
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.AndroidViewRendering

/**
 * Screen for the detail panel in OrderHub.
 */
data class OrderHubDetailScreen(
  val data: OrderHubState,
  val upsellRendering: AndroidViewRendering<*>,
  val searchRendering: OrderSearchWorkflow.SearchRendering,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    /**
     * Legacy screen key derived from this class itself, so every instance shares one key no matter
     * what data it holds.
     */
    val KEY: Screen.Key<*, *> = OrderHubDetailScreen::class.asLegacyScreenKey()
  }

  /**
   * Closed set of actions the panel sends to onEvent; object cases carry no payload, while data
   * cases carry the chosen filter, sort list or order.
   */
  sealed class Event {
    object GoBack : Event()
    object RefreshOrders : Event()
    data class FilterSelected(val filter: Filter) : Event()
    data class SortSelected(
      val orderSortListWithSelected: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected
    ) : Event()

    data class SetFulfillmentTime(val order: Order) : Event()
    data class QuickActionSelected(val order: Order) : Event()
    data class ViewOrder(val viewedOrder: Order) : Event()
    object LoadMoreCompletedOrders : Event()
  }
}
