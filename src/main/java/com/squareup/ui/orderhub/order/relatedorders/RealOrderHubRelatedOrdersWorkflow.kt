/*
 * Shows the other open-tab orders linked to the current order and reports a tap on one of them as
 * output. While open tabs are allowed and the order's primary fulfillment is dine-in with a
 * reference id, render runs a worker that searches the repository by that reference id. A
 * successful result with more than one order replaces the state with those orders, minus the
 * current one. The rendering shows the panel only when open tabs are allowed and the state holds
 * related orders. State starts as an empty list and is never snapshotted.
 */
package com.squareup.ui.orderhub.order.relatedorders

import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderHubActionName
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class RealOrderHubRelatedOrdersWorkflow @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val orderRepository: OrderRepository,
  private val orderHubAnalytics: OrderHubAnalytics
) : OrderHubRelatedOrdersWorkflow() {
  override fun initialState(
    props: RelatedOrdersWorkflowProps,
    snapshot: Snapshot?
  ): RelatedOrdersWorkflowState = RelatedOrdersWorkflowState(emptyList())

  override fun render(
    props: RelatedOrdersWorkflowProps,
    state: RelatedOrdersWorkflowState,
    context: RenderContext
  ): RelatedOrdersRendering {
    val allowOpenTabOrders = accountStatusSettings.orderHubSettings.allowOpenTabsOrders
    // Worker to fetch related orders only when device supports open tabs and if primary fulfillment is dine-in
    if (allowOpenTabOrders && props.order.primaryFulfillment.isDineIn) {
      // Orders without a reference id start no search. The worker key includes the order id, so a
      // new order id starts a new search.
      props.order.referenceId?.let { referenceId ->
        context.runningWorker(
            orderRepository.searchRelatedOpenTabsOrders(referenceId).asWorker(),
            "$SEARCH_FOR_RELATED_ORDERS_WORKER_KEY ${props.order.id}",
        ) { searchResponse ->
          when (searchResponse) {
            is ResultState.Success -> when {
              // If the search returns zero or one order, the state is left as it was, so a list
              // from an earlier render stays.
              searchResponse.response.size > 1 -> action {
                this.state = RelatedOrdersWorkflowState(
                    relatedOrders = searchResponse.response.filter { it.id != this.props.order.id },
                )
              }
              else -> noAction()
            }
            else -> noAction()
          }
        }
      }
    }

    return RelatedOrdersRendering(
        shouldShowRelatedOrdersView = allowOpenTabOrders && state.relatedOrders.isNotEmpty(),
        relatedOrders = state.relatedOrders
    ) {
      // The analytics event uses the current props' order id, which must be non-null here, before
      // the tapped order is emitted as output.
      context.actionSink.send(action {
        orderHubAnalytics.logEvent(
          this.props.order.id!!, OrderHubActionName.ORDER_HUB_VIEW_RELATED_DINE_IN_ORDER
        )
        setOutput(ClickedRelatedOrderOutput(it))
      })
    }
  }

  override fun snapshotState(state: RelatedOrdersWorkflowState): Nothing? {
    return null
  }

  companion object {
    private const val SEARCH_FOR_RELATED_ORDERS_WORKER_KEY =
      "workflow key search for related orders"
  }
}
